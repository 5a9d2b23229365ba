package scheduling;

import java.util.ArrayList;

import state.Holder;

// Holds the queue of frames waiting to be shown.
public final class Scheduler {
    public final Holder queue = new Holder(new ArrayList<>());
}
