/*
 * Immutable message carrying one player state.
 */
package player;

import media.PlayerState;

public final class PlayerUpdate {
    public final PlayerState info;

    public PlayerUpdate(PlayerState info) {
        this.info = info;
    }
}
