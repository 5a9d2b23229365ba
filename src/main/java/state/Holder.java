package state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// A value whose observers are told when it changes.
public final class Holder {
    public Object value;
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public Holder(Object value) {
        this.value = value;
    }

    public final void notifyChanged() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
