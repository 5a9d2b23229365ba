/*
 * Holds one Metadata reference, fixed at construction.
 */
package media;

public final class PlayerState {
    public final Metadata metadata;

    public PlayerState(Metadata metadata) {
        this.metadata = metadata;
    }
}
