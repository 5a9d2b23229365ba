/*
 * Immutable record of a key's config, status, priority and protect and exported flags, plus a
 * three-way StateValue derived from the status.
 */
package app.state;

import logging.Logger;

import proto.StatusKind;

import support.KeyConfig;

public final class StateRecord {
    public static final Logger DEFAULT_FACTORY = new Logger(28);
    public final KeyConfig config;
    public final Logger executor;
    public final boolean exported;
    public final int priority;
    public final boolean protect;
    public final StatusKind state;
    public final StateValue stateValue;

    public StateRecord(KeyConfig state, StatusKind status, int priority, boolean protect, boolean exported) {
        StateValue stateValue;
        this.config = state;
        this.state = status;
        // ENABLED and DESTROYED map to their own StateValue; every other status becomes DISABLED,
        // so a new StatusKind constant lands there unless a case is added, and a null status
        // throws NullPointerException.
        switch (status) {
            case ENABLED:
                stateValue = StateValue.ENABLED;
                break;
            case DESTROYED:
                stateValue = StateValue.DESTROYED;
                break;
            default:
                stateValue = StateValue.DISABLED;
                break;
        }
        this.stateValue = stateValue;
        this.priority = priority;
        this.protect = protect;
        this.exported = exported;
        this.executor = DEFAULT_FACTORY;
    }

    public final KeyConfig getConfig() {
        this.executor.getClass();
        return this.config;
    }
}
