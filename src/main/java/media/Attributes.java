/*
 * An empty class with no fields, so instances compare by identity.
 */
package media;

public final class Attributes {
}
