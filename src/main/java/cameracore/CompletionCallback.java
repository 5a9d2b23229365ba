/*
 * Runs when one closing camera has shut down and removes it from the repository's closing set
 * under the repository lock, so concurrent closes don't race.
 */
package cameracore;

// Kind 1: a camera has closed; the last one to close completes the shutdown.
public final class CompletionCallback implements Runnable {
    public final int kind;
    public final CameraRepository repository;
    public final CameraHolder holder;

    public CompletionCallback(int kind, CameraRepository repository, CameraHolder holder) {
        this.kind = kind;
        this.repository = repository;
        this.holder = holder;
    }

    @Override
    public final void run() {
        synchronized (repository.lock) {
            repository.closing.remove(holder);
            // The last camera to leave completes the shutdown, then both shutdown fields are
            // cleared so a later shutdown starts fresh; with two cameras closing, the second run
            // completes it.
            if (repository.closing.isEmpty()) {
                repository.completer.complete(null);
                repository.completer = null;
                repository.deferred = null;
            }
        }
    }
}
