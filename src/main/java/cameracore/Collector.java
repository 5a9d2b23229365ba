package cameracore;

import java.util.ArrayList;
import java.util.List;

// Collects entries in the order they are added.
public final class Collector {
    public final List<Object> items = new ArrayList<>();

    public final void add(Object item) {
        items.add(item);
    }
}
