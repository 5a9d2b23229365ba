/*
 * Kinds of output prefix a key entry can carry.
 */
package proto;

public enum PrefixKind {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
