/*
 * An empty interface that declares no methods to implement.
 */
package listeners;

public interface Callbacks {
}
