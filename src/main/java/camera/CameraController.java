package camera;

import android.os.ConditionVariable;

import cameracore.CameraRepository;

import java.util.concurrent.Executor;

import kotlin.Lazy;

public final class CameraController {
    // Closed at shutdown, so work waiting to use the camera blocks.
    public final ConditionVariable gate;
    // The control state, made when first used.
    public final Lazy lazyState;
    public final CameraRepository repository;
    public final Executor executor;

    public CameraController(ConditionVariable gate, Lazy lazyState, CameraRepository repository, Executor executor) {
        this.gate = gate;
        this.lazyState = lazyState;
        this.repository = repository;
        this.executor = executor;
    }
}
