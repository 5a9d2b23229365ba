/*
 * Receives one dispatched result object per call, of any type.
 */
package events;

public interface Sink {
    void dispatchResult(Object obj);
}
