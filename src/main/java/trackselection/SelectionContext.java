/*
 * Empty class with no members that track selections carry as context.
 */
package trackselection;

public final class SelectionContext {
}
