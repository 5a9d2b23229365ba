package cameracore;

import futures.Completer;

import listenable.Deferred;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// The open cameras by id, those still closing, and the pending shutdown.
public final class CameraRepository {
    public final Object lock = new Object();
    public final Map<String, CameraHolder> cameras = new LinkedHashMap<>();
    public final Set<CameraHolder> closing = new HashSet<>();
    public Deferred deferred;
    public Completer completer;
}
