/*
 * Has no members, so only its type and identity can be used.
 */
package settings;

public final class ConnectionSettings {
}
