/*
 * Drives CallbackDispatcher instances of several kinds around camera and scanner parts and checks
 * what reaches the shared ScanCallback. Test frames are ZXing matrices rendered into a fake YUV
 * image whose luminance rows are padded. analyze wraps an analyzer in two dispatchers and then
 * drains the main looper, so work posted by the scan has finished before any assert. Other tests
 * cover zoom, surface binding, camera shutdown, job completion, camera event counting and listener
 * forwarding.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.media.Image;
import android.os.ConditionVariable;
import android.os.Looper;
import android.util.Size;
import android.view.OrientationEventListener;

import binding.BoundCamera;
import camera.CameraControlState;
import camera.CameraController;
import camera.CameraEventHandler;
import camera.ImageInfo;
import camera.ImageProxy;
import camera.SurfaceRequest;
import cameracore.CameraControlsImpl;
import cameracore.CameraHolder;
import cameracore.CameraRepository;
import cameracore.CaptureResult;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import coroutines.JobHandle;
import detection.ScanMode;
import futures.Completer;
import helpers.ImageConverter;
import io.flutter.view.TextureRegistry;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.LazyKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scanner.BarcodeAnalyzer;
import scanner.ScanCallback;
import scanner.ZoomHandler;

@RunWith(RobolectricTestRunner.class)
public class CameraDispatchTest {
    /**
     * JUnit builds a new instance for each test, so these lists start empty in every test.
     */
    private final List<String> texts = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanned(List barcodes) {
            for (Object barcode : barcodes) {
                texts.add(((Barcode) barcode).getRawValue());
            }
        }

        @Override
        public void onError(String message) {
            errors.add(message);
        }
    };

    // A camera frame whose luminance plane shows the matrix, each row but the last padded as cameras do.
    private static ImageProxy frame(BitMatrix matrix, int rotation, int format) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Every row but the last takes width + 8 bytes. A 120 by 120 code needs 128 × 119 + 120 =
        // 15352 bytes.
        ByteBuffer luma = ByteBuffer.allocate((width + 8) * (height - 1) + width);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become dark (0) and the rest light (255). The absolute put leaves
                // the 8 padding bytes of each row at zero.
                luma.put(y * (width + 8) + x, (byte) (matrix.get(x, y) ? 0 : 255));
            }
        }
        var plane = new Image.Plane() {
            // A row stride of width + 8 tells readers to skip the padding. A pixel stride of 1
            // means the luma bytes are adjacent.
            public int getRowStride() { return width + 8; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return luma; }
        };
        // The fake image's close does nothing; close counts are read from the ImageProxy's
        // closeCount instead.
        return new ImageProxy(new ImageInfo(rotation), new Image() {
            public int getFormat() { return format; }
            public int getWidth() { return width; }
            public int getHeight() { return height; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return new Plane[] {plane}; }
            public void close() { }
        });
    }

    private static ImageProxy frame(String text, int format) throws Exception {
        // A 120 by 120 QR code reported with a rotation of 90.
        return frame(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120), 90, format);
    }

    private BarcodeAnalyzer analyzer(ScanMode mode, boolean useBitmap, BarcodeScanner scanner) {
        // The 500 matches the 500 ms that the normal-mode test idles before the next frame is read
        // again.
        return new BarcodeAnalyzer(mode, callback, 500, useBitmap, new ImageConverter(), scanner);
    }

    private static void analyze(BarcodeAnalyzer analyzer, ImageProxy image) {
        // The kind-2 dispatcher wraps a kind-0 dispatcher around the analyzer, and idling runs
        // whatever the scan posted to the main looper.
        new CallbackDispatcher(2, new CallbackDispatcher(0, analyzer)).analyzeImage(image);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paddedQrCodeFrameReachesScanCallbackWithAndWithoutBitmap() throws Exception {
        // Runs the same check through both the bitmap path and the direct path.
        for (boolean useBitmap : new boolean[] {false, true}) {
            ImageProxy image = frame("wea:" + useBitmap, ImageFormat.YUV_420_888);
            analyze(analyzer(ScanMode.NORMAL, useBitmap, new BarcodeScanner()), image);
            // Each frame is closed exactly once, whichever path it takes.
            assertEquals(1, image.closeCount);
        }
        assertEquals(List.of("wea:false", "wea:true"), texts);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void barcodeIsReadAsTheImageTurnedByItsRotation() throws Exception {
        // A horizontal EAN-13 as a sensor turned from upright sees it.
        BitMatrix seen = new EAN13Writer().encode("4006381333931", BarcodeFormat.EAN_13, 190, 60);
        // After turning, the frame shows the bars vertically, so the code reads only if the
        // analyzer applies the frame's rotation of 90.
        seen.rotate90();
        for (boolean useBitmap : new boolean[] {false, true}) {
            analyze(analyzer(ScanMode.UNRESTRICTED, useBitmap, new BarcodeScanner()), frame(seen, 90, ImageFormat.YUV_420_888));
        }
        assertEquals(List.of("4006381333931", "4006381333931"), texts);
    }

    @Test
    public void normalModeDropsFramesWhileBusyAndResumesAfterDelay() throws Exception {
        BarcodeAnalyzer analyzer = analyzer(ScanMode.NORMAL, false, new BarcodeScanner());
        analyze(analyzer, frame("first", ImageFormat.YUV_420_888));
        ImageProxy dropped = frame("dropped", ImageFormat.YUV_420_888);
        // The analyzer is still busy after the first frame, so in normal mode this frame is closed
        // unread.
        analyze(analyzer, dropped);
        assertEquals(1, dropped.closeCount);
        // Once 500 ms pass, the analyzer accepts frames again and the third frame is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        analyze(analyzer, frame("third", ImageFormat.YUV_420_888));
        assertEquals(List.of("first", "third"), texts);
        BarcodeAnalyzer unrestricted = analyzer(ScanMode.UNRESTRICTED, false, new BarcodeScanner());
        // Unrestricted mode reads two frames in a row with no wait between them.
        analyze(unrestricted, frame("a", ImageFormat.YUV_420_888));
        analyze(unrestricted, frame("b", ImageFormat.YUV_420_888));
        assertEquals(List.of("first", "third", "a", "b"), texts);
    }

    @Test
    public void framesThatCannotBeScannedAreClosedOnce() throws Exception {
        // A proxy with no image, an analyzer with no scanner, a JPEG frame and a closed scanner
        // each end without a barcode.
        var empty = new ImageProxy(new ImageInfo(0), null);
        analyze(analyzer(ScanMode.NORMAL, false, new BarcodeScanner()), empty);
        ImageProxy noScanner = frame("x", ImageFormat.YUV_420_888);
        analyze(analyzer(ScanMode.NORMAL, true, null), noScanner);
        ImageProxy jpeg = frame("x", ImageFormat.JPEG);
        analyze(analyzer(ScanMode.NORMAL, false, new BarcodeScanner()), jpeg);
        var closed = new BarcodeScanner();
        // Dispatching a completion to the scanner leaves it closed, so the later scan fails with
        // that scanner's message.
        new CallbackDispatcher(0, closed).onComplete(new tasks.Task());
        ImageProxy failed = frame("x", ImageFormat.YUV_420_888);
        analyze(analyzer(ScanMode.NORMAL, true, closed), failed);
        // Only the JPEG frame (format 256) and the closed scanner report errors; the empty frame
        // and the missing scanner are dropped silently.
        assertEquals(List.of("Unsupported image format: 256", "The barcode scanner is closed"), errors);
        for (ImageProxy image : new ImageProxy[] {empty, noScanner, jpeg, failed}) {
            assertEquals(1, image.closeCount);
        }
    }

    @Test
    public void setZoomAppliesRatioOnlyWithBoundCamera() {
        BarcodeAnalyzer analyzer = analyzer(ScanMode.NORMAL, false, null);
        var zoom = new CallbackDispatcher(0, new ZoomHandler(analyzer));
        // With no bound camera, setZoom reports false and changes nothing.
        assertFalse(zoom.setZoom(2f));
        var controls = new CameraControlsImpl();
        analyzer.camera = new BoundCamera(controls);
        // Once a camera is bound, the ratio reaches its controls unchanged.
        assertTrue(zoom.setZoom(2.5f));
        assertEquals(2.5f, controls.zoomRatio, 0f);
    }

    @Test
    public void bindSurfaceSizesProducerAndReleasedSurfaceIsReplaced() {
        var producer = new TextureRegistry.SurfaceProducer();
        var request = new SurfaceRequest(new Size(640, 480));
        new CallbackDispatcher(0, producer).bindSurface(request);
        // The producer takes its size from the request's 640 by 480 resolution.
        assertEquals(640, producer.width);
        assertEquals(480, producer.height);
        assertSame(producer.getSurface(), request.surface);
        assertTrue(request.surface.isValid());
        // Running the release callback invalidates the surface it handed out.
        request.releaseCallback.accept(null);
        assertFalse(request.surface.isValid());
        var next = new SurfaceRequest(new Size(640, 480));
        // Binding again after a release gives the new request a valid surface.
        new CallbackDispatcher(0, producer).bindSurface(next);
        assertTrue(next.surface.isValid());
    }

    @Test
    public void shutdownCompletesOnlyAfterEveryCameraIsReleased() {
        var repository = new CameraRepository();
        var back = new CameraHolder();
        var front = new CameraHolder();
        repository.cameras.put("0", back);
        repository.cameras.put("1", front);
        var state = new CameraControlState(new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            public void onOrientationChanged(int orientation) { }
        });
        state.pending.add("rotate");
        state.lastValue = 90;
        // ConditionVariable(true) starts open and Runnable::run runs the controller's work on this
        // thread, so the asserts see its effects directly.
        var controller = new CameraController(new ConditionVariable(true), LazyKt.lazyOf(state), repository, Runnable::run);
        var first = new Completer(new CompletableFuture<>());
        var second = new Completer(new CompletableFuture<>());
        new CallbackDispatcher(1, controller).attachCompleter(first);
        new CallbackDispatcher(1, controller).attachCompleter(second);
        // Shutdown marks each camera as releasing and empties the repository at once, before any
        // camera has closed.
        assertTrue(back.releasing && front.releasing && repository.cameras.isEmpty());
        assertTrue(state.pending.isEmpty());
        // Shutdown also clears the orientation state: pending work is dropped and the last value
        // becomes -1.
        assertEquals(-1, state.lastValue);
        back.closed.complete(null);
        // One camera still open keeps the shared completion pending.
        assertFalse(first.future.isDone());
        front.closed.complete(null);
        // Both completers finish together once the last camera closes.
        assertTrue(first.future.isDone() && second.future.isDone());
        var idle = new Completer(new CompletableFuture<>());
        new CallbackDispatcher(1, new CameraController(new ConditionVariable(), LazyKt.lazy(() -> state), repository, Runnable::run)).attachCompleter(idle);
        // With the repository already empty, a new controller completes at once.
        assertTrue(idle.future.isDone());
    }

    @Test
    public void jobCompleterFollowsTheJob() {
        CompletableJob job = JobKt.Job(null);
        var completer = new Completer(new CompletableFuture<>());
        new CallbackDispatcher(0, new JobHandle(job)).attachCompleter(completer);
        // The completer stays pending while the job is active.
        assertFalse(completer.future.isDone());
        job.complete();
        // Normal job completion gives a normal completion, not an exceptional one.
        assertTrue(completer.future.isDone() && !completer.future.isCompletedExceptionally());
    }

    @Test
    public void cameraEventIsCountedBeforeListenersHearIt() {
        var handler = new CameraEventHandler();
        List<Integer> seen = new ArrayList<>();
        // The listener records the handler's count at the moment it hears each event.
        handler.listeners.add(result -> seen.add(handler.pendingCount));
        var events = new CallbackDispatcher(0, handler);
        events.onCameraEvent(new CaptureResult());
        events.onCameraEvent(new CaptureResult());
        // A count of 1, then 2, shows the count rises before listeners run.
        assertEquals(List.of(1, 2), seen);
    }

    @Test
    public void failureAndSuccessListenersForwardTheOutcome() {
        new CallbackDispatcher(0, callback).onFailure(new IllegalStateException("boom"));
        new CallbackDispatcher(0, callback).onFailure(new RuntimeException());
        // A failure without a message is reported as its toString, the class name.
        assertEquals(List.of("boom", "java.lang.RuntimeException"), errors);
        List<Object> results = new ArrayList<>();
        // The cast picks the ResultHandler overload, and onSuccess passes the value through as is.
        new CallbackDispatcher(0, (scanner.ResultHandler) results::add).onSuccess("done");
        assertEquals(List.of("done"), results);
    }
}
