/*
 * An empty final class that declares no parameters.
 */
package media;

public final class Parameters {
}
