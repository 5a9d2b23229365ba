/*
 * A field-less class that an ApiDescriptor carries as its tag.
 */
package api;

public final class ClientTag {
}
