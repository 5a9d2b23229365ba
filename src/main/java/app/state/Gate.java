/*
 * Abstract readiness check; subclasses decide what isReady reports.
 */
package app.state;

public abstract class Gate {
    public abstract boolean isReady();
}
