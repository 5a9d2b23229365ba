/*
 * Holds a player state that can be replaced in place, since the field is not final.
 */
package playback;

import media.PlayerState;

public final class StateHolder {
    public PlayerState playerState;

    public StateHolder(PlayerState playerState) {
        this.playerState = playerState;
    }
}
