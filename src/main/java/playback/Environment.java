package playback;

import media.Messenger;

// The messenger that channels are created on, set once the host starts.
public final class Environment {
    public static Environment instance;

    public final Messenger messenger;

    public Environment(Messenger messenger) {
        this.messenger = messenger;
    }
}
