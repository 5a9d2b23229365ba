/*
 * An empty final class that carries no metadata fields.
 */
package media;

public final class Metadata {
}
