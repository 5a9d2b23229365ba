/*
 * Options that ApiClient keeps; the class carries no fields.
 */
package api;

public final class ClientOptions {
}
