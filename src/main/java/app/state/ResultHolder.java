/*
 * Immutable wrapper holding a single Gate reference.
 */
package app.state;

public final class ResultHolder {
    public final Gate gate;

    public ResultHolder(Gate gate) {
        this.gate = gate;
    }
}
