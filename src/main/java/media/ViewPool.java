/*
 * A final class with no members beyond its default constructor.
 */
package media;

public final class ViewPool {
}
