/*
 * The status each key entry records.
 */
package proto;

public enum StatusKind {
    ENABLED,
    DISABLED,
    DESTROYED
}
