package layout;

// A task posted to a handler with a delay.
public final class DelayedTask implements Runnable {
    public final Runnable action;

    public DelayedTask(Runnable action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.run();
    }
}
