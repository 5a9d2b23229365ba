/*
 * Tagged value whose toString depends on kind: kind 0 returns the stored value cast to String, any
 * other kind falls back to Object.toString. The three constants all use kind 0 and so print their
 * names.
 */
package app.state;

public final class StateValue {
    public static final StateValue DESTROYED = new StateValue(0, "DESTROYED");
    public static final StateValue DISABLED = new StateValue(0, "DISABLED");
    public static final StateValue ENABLED = new StateValue(0, "ENABLED");
    public final int kind;
    public final Object value;

    public StateValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return (String) this.value;
            default:
                return super.toString();
        }
    }
}
