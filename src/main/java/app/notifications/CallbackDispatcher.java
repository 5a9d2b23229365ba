/*
 * Routes many unrelated callback interfaces through one class, where `kind` chooses the behaviour
 * inside the methods that switch on it, and `target` holds the object the callback acts on, cast
 * to whatever type that method and kind expect. The callbacks cover camera shutdown through a
 * completer, media listener notifications, recorded samples, barcode analysis of camera frames
 * with ML Kit task listeners, binding a camera surface request to a Flutter texture producer,
 * zoom, and a method channel handler for notifications and permission on the activity. Instances
 * are built with a kind and a target and never change them. If the target's type does not match
 * the kind, the cast fails with ClassCastException.
 */
package app.notifications;

import camera.ImageInfo;
import camera.ImageProxy;
import camera.SurfaceRequest;
import camera.CameraControlState;
import camera.CameraEventListener;
import camera.CameraEventHandler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import media.TrackGroup;

import br.com.weainternet.wea_app.MainActivity;
import br.com.weainternet.wea_app.R;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import collect.ArrayBackedList;

import coroutines.JobHandle;

import cameracore.SurfaceRequestHandler;
import cameracore.CompletionCallback;
import cameracore.CaptureResult;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import helpers.BitmapUtils;
import helpers.FutureAdapters;
import helpers.ImageConverter;
import helpers.ExecutorSource;
import helpers.NotificationChannels;

import app.notify.ChannelType;

public final class CallbackDispatcher implements futures.CompleterAttacher, SurfaceRequestHandler, events.Sink, trackselection.TrackSelectionFactory, mediautil.UpdateListener, CameraEventListener, tasks.OnSuccessListener, tasks.OnFailureListener, tasks.OnCompleteListener, ZoomSuggestionOptions.ZoomCallback, functions.Supplier, mediautil.ChannelListener, channel.MethodCallHandler {
    // Selects which callback behaviour this instance provides.
    public final int kind;
    /**
     * Object the callback acts on. Its required type depends on which interface method is called
     * and on `kind`.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Hands the completer to the target and returns a label string. Kind 0 registers it on a job,
     * and kind 1 runs the full camera shutdown. Every other kind stores the completer on a
     * repository, so that whoever finishes the repository's deinit can complete it.
     */
    @Override
    public final Object attachCompleter(futures.Completer completer) {
        switch (this.kind) {
            case 0: {
                JobHandle job = (JobHandle) this.target;
                job.addCompletionHandler(new scanner.CompleterCallback(2, completer));
                return "Job.asListenableFuture";
            }
            case 1: {
                camera.CameraController cameraController = (camera.CameraController) this.target;
                cameraController.gate.close();
                // The control state is reset only if it has already been initialized. Otherwise
                // there is nothing to clear.
                if (cameraController.lazyState.isInitialized()) {
                    CameraControlState cameraControlState = (CameraControlState) cameraController.lazyState.getValue();
                    synchronized (cameraControlState.lock) {
                        cameraControlState.orientationListener.disable();
                        cameraControlState.pending.clear();
                        // The orientation listener, the pending entries and the last value are
                        // reset together under the state's lock, so no reader sees a partial
                        // reset.
                        cameraControlState.lastValue = -1;
                    }
                }
                cameracore.CameraRepository cameraRepository = cameraController.repository;
                listenable.Deferred deferred;
                // The repository lock covers the choice of deferred and the release of all
                // cameras. With no cameras, an existing deferred is reused, or else an
                // already-finished future is used.
                synchronized (cameraRepository.lock) {
                    boolean empty = cameraRepository.cameras.isEmpty();
                    deferred = cameraRepository.deferred;
                    if (empty) {
                        if (deferred == null) {
                            deferred = futureimpl.ImmediateFuture.DONE;
                        }
                    } else {
                        if (deferred == null) {
                            // The dispatcher with kind 19 takes the default branch of this method,
                            // which stores the completer on the repository. The deferred is saved
                            // on the repository, so a repeated shutdown reuses it instead of
                            // creating a second one.
                            deferred = FutureAdapters.create(new CallbackDispatcher(19, cameraRepository));
                            cameraRepository.deferred = deferred;
                        }
                        // Every camera is first added to the closing set, then released with a
                        // callback bound to the repository and that holder, and only then is the
                        // map emptied.
                        cameraRepository.closing.addAll(cameraRepository.cameras.values());
                        for (cameracore.CameraHolder cameraHolder : (Collection<cameracore.CameraHolder>) cameraRepository.cameras.values()) {
                            cameraHolder.release().addListener(new CompletionCallback(1, cameraRepository, cameraHolder), ExecutorSource.get());
                        }
                        cameraRepository.cameras.clear();
                    }
                }
                // The controller's own task runs with the completer on the controller's executor
                // once the deferred finishes. With no cameras, it runs against the
                // already-finished future.
                deferred.addListener(new camera.CameraTask(1, cameraController, completer), cameraController.executor);
                return "CameraX shutdownInternal";
            }
            default: {
                cameracore.CameraRepository cameraRepository2 = (cameracore.CameraRepository) this.target;
                synchronized (cameraRepository2.lock) {
                    cameraRepository2.completer = completer;
                }
                return "CameraRepository-deinit";
            }
        }
    }

    /**
     * `obj` is the receiver and `target` is the value being delivered. Kinds 20 to 25 call the
     * matching media.Listener method. Any other kind stores the target as the player state on a
     * StateHolder.
     */
    @Override
    public final void dispatchResult(Object obj) {
        switch (this.kind) {
            case 20:
                ((media.Listener) obj).onMetadataChanged((media.Metadata) this.target);
                return;
            case 21:
                ((media.Listener) obj).onAttributesChanged((media.Attributes) this.target);
                return;
            case 22:
                ((media.Listener) obj).onCuesChanged((subtitles.Cues) this.target);
                return;
            case 23:
                ((media.Listener) obj).onMetadataChanged(((player.PlayerUpdate) this.target).info.metadata);
                return;
            case 24:
                ((media.Listener) obj).onParametersChanged((media.Parameters) this.target);
                return;
            case 25:
                ((media.Listener) obj).onItemsChanged((List) this.target);
                return;
            default:
                ((playback.StateHolder) obj).playerState = (media.PlayerState) this.target;
                return;
        }
    }

    /**
     * Kind 8 records a sample into the recorder held in target. Any other kind just adds the
     * sample to the list builder held in target.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 8: {
                recording.Recorder recorder = (recording.Recorder) this.target;
                recording.Sample sample = (recording.Sample) obj;
                long startTime = sample.startTime;
                collect.ImmutableList items = sample.items;
                // The duration and items are encoded into one byte array, and the entry is keyed
                // by the sample's start time. The entry is stored whether or not it is emitted.
                byte[] encoded = util.Utils.encode(sample.duration, items);
                recording.Entry entry = new recording.Entry(startTime, encoded);
                recorder.entries.add(entry);
                long cutoffTime = recorder.cutoffTime;
                // When the cutoff equals this sentinel, every entry is emitted. Otherwise only
                // samples ending at or after the cutoff are emitted. For example, with a cutoff of
                // 5000, a sample ending at 4000 is stored only, and one ending at 5000 is stored
                // and emitted.
                if (cutoffTime == -9223372036854775807L || sample.endTime >= cutoffTime) {
                    recorder.emit(entry);
                }
                return;
            }
            default:
                ((collect.ImmutableListBuilder) this.target).add((recording.Sample) obj);
                return;
        }
    }

    /**
     * The pending count is raised under the handler's lock, but notifyChange runs after the lock
     * is released.
     */
    @Override
    public final void onCameraEvent(CaptureResult captureResult) {
        CameraEventHandler cameraEventHandler = (CameraEventHandler) this.target;
        synchronized (cameraEventHandler.lock) {
            cameraEventHandler.pendingCount++;
        }
        cameraEventHandler.notifyChange(captureResult);
    }

    /**
     * Builds one selection per track in the group, passing that track's index and its own support
     * flag. A group of 3 tracks yields a list of 3 selections with indices 0, 1 and 2.
     * supportFlags needs at least trackGroup.length entries, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final ArrayBackedList createTrackSelection(int rendererIndex, TrackGroup trackGroup, int[] supportFlags) {
        trackselection.SelectionContext selectionContext = (trackselection.SelectionContext) this.target;
        collect.ImmutableListBuilder immutableListBuilder = collect.ImmutableList.builder();
        for (int index = 0; index < trackGroup.length; index++) {
            immutableListBuilder.add(new trackselection.TrackSelectionImpl(rendererIndex, trackGroup, index, selectionContext, supportFlags[index]));
        }
        return immutableListBuilder.build();
    }

    /**
     * Returns true at the first class in the target array that the view is an instance of. An
     * empty array gives false.
     */
    @Override
    public final boolean isInstanceOfAny(View view) {
        Class[] clsArr = (Class[]) this.target;
        for (Class cls : clsArr) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 2 forwards the frame to another dispatcher held in target. Every other kind runs the
     * barcode pipeline on the analyzer in target.
     */
    public final void analyzeImage(ImageProxy image) {
        switch (this.kind) {
            case 2:
                ((CallbackDispatcher) this.target).analyzeImage(image);
                return;
            default: {
                ImageInfo info = image.imageInfo;
                scanner.BarcodeAnalyzer barcodeAnalyzer = (scanner.BarcodeAnalyzer) this.target;
                Image mediaImage = image.imageHolder.getImage();
                // A frame with no underlying image is closed at once, so the camera gets the
                // buffer back.
                if (mediaImage == null) {
                    image.close();
                } else {
                    detection.ScanMode scanMode = barcodeAnalyzer.mode;
                    scanner.ScanCallback scanCallback = barcodeAnalyzer.callback;
                    detection.ScanMode normalMode = detection.ScanMode.NORMAL;
                    // In NORMAL mode, frames are throttled by the busy flag: while it is set,
                    // frames are closed unanalysed. An accepted frame sets the flag and posts a
                    // runnable for the analyzer on the main looper after `delay` milliseconds.
                    // Other modes skip the throttle.
                    if (scanMode == normalMode && barcodeAnalyzer.busy) {
                        image.close();
                    } else {
                        if (scanMode == normalMode) {
                            barcodeAnalyzer.busy = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new camera.CameraRunnable(14, barcodeAnalyzer), barcodeAnalyzer.delay);
                        }
                        // The holder keeps the converted bitmap, and the flag is shared with every
                        // cleanup path below, so each path acts on the same pair for this frame.
                        intrinsics.Holder holder = new intrinsics.Holder();
                        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                        InputImage inputImage;
                        try {
                            // In the bitmap path, the intermediate bitmap is recycled in finally,
                            // even if conversion throws. Only the converted copy in the holder
                            // feeds the input image, with the frame's rotation.
                            if (barcodeAnalyzer.useBitmap) {
                                Bitmap bitmap = BitmapUtils.toBitmap(image);
                                try {
                                    holder.value = ImageConverter.convert(bitmap);
                                } finally {
                                    bitmap.recycle();
                                }
                                inputImage = InputImage.fromBitmap((Bitmap) holder.value, info.getRotationDegrees());
                            } else {
                                inputImage = (InputImage) barcodeAnalyzer.converter.convert(mediaImage, info.getRotationDegrees());
                            }
                        } catch (Exception e10) {
                            scanner.BarcodeAnalyzer.closeImage(atomicBoolean, holder, image);
                            String localizedMessage = e10.getLocalizedMessage();
                            scanCallback.onError(localizedMessage == null ? e10.toString() : localizedMessage);
                            return;
                        }
                        // getClass() here serves as a null check and throws NullPointerException
                        // if conversion produced null.
                        inputImage.getClass();
                        BarcodeScanner barcodeScanner = barcodeAnalyzer.scanner;
                        // Without a scanner, the frame is closed and no error is reported.
                        if (barcodeScanner == null) {
                            scanner.BarcodeAnalyzer.closeImage(atomicBoolean, holder, image);
                        } else {
                            try {
                                // All three listeners run on the main executor. Success goes
                                // through a kind 12 dispatcher, which onSuccess routes to the
                                // SuccessHandler. If process() or registering a listener throws,
                                // the frame is closed and the message is reported as above.
                                tasks.Task process = barcodeScanner.process(inputImage);
                                scanner.SuccessHandler successHandler = new scanner.SuccessHandler(barcodeAnalyzer, image, inputImage, atomicBoolean, holder);
                                CallbackDispatcher successDispatcher = new CallbackDispatcher(12, successHandler);
                                process.getClass();
                                executors.HandlerExecutor executor = tasks.TaskExecutors.MAIN;
                                process.addOnSuccessListener(executor, successDispatcher);
                                process.addOnFailureListener(executor, new trackselection.FailureHandler(barcodeAnalyzer, atomicBoolean, holder, image));
                                process.addOnCompleteListener(executor, new trackselection.CompletionHandler(atomicBoolean, holder, image, 1));
                            } catch (Exception e11) {
                                scanner.BarcodeAnalyzer.closeImage(atomicBoolean, holder, image);
                                String localizedMessage2 = e11.getLocalizedMessage();
                                scanCallback.onError(localizedMessage2 == null ? e11.toString() : localizedMessage2);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Passes the time and frame to the event sender together with the outputs of the sample reader
     * in target.
     */
    @Override
    public final void sendEvent(long timeUs, mediautil.Frame frame) {
        cea.EventSender.consume(timeUs, frame, ((extractor.SampleReader) this.target).outputs);
    }

    @Override
    public final void bindSurface(SurfaceRequest surfaceRequest) {
        // Each bound request gets a new single-thread executor for its release callback, shut
        // down once that callback has run. The producer size follows the request resolution
        // before the surface is fetched.
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.target;
        surfaceRequest.getClass();
        // The producer callback is registered before the size is set and the surface is fetched.
        surfaceProducer.setCallback(new textures.ProducerCallback(16, surfaceRequest));
        Size size = surfaceRequest.resolution;
        surfaceProducer.setSize(size.getWidth(), size.getHeight());
        Surface surface = surfaceProducer.getSurface();
        surface.getClass();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The release callback runs on the dedicated executor, and the chained step then shuts
        // that executor down.
        surfaceRequest.provideSurface(surface, executor, new surfaces.ReleaseCallback(1, surface).andThen(released -> executor.shutdown()));
    }

    /**
     * Closes the barcode scanner held in target once the task reports completion. The task itself
     * is only null-checked.
     */
    @Override
    public final void onComplete(tasks.Task task) {
        BarcodeScanner barcodeScanner = (BarcodeScanner) this.target;
        task.getClass();
        barcodeScanner.close();
    }

    /**
     * Reports the exception's localized message, or its toString() when there is none, to the
     * error callback in target.
     */
    @Override
    public final void onFailure(Exception exc) {
        callbacks.ErrorCallback errorCallback = (callbacks.ErrorCallback) this.target;
        String localizedMessage = exc.getLocalizedMessage();
        errorCallback.onError(localizedMessage == null ? exc.toString() : localizedMessage);
    }

    /**
     * Dispatches on the method name, and unknown names get notImplemented(). A null method name
     * throws NullPointerException at the getClass() check.
     */
    @Override
    public final void onMethodCall(channel.MethodCall methodCall, messaging.MethodResult result) {
        MainActivity mainActivity = (MainActivity) this.target;
        methodCall.getClass();
        String str = methodCall.method;
        str.getClass();
        switch (str) {
            // The pending deep link is returned once and then cleared, so a second call answers
            // null.
            case "consumirDeepLink": {
                String pendingDeepLink = mainActivity.pendingDeepLink;
                mainActivity.pendingDeepLink = null;
                result.success(pendingDeepLink);
                return;
            }
            // Reads the channel, title, body, deep link and id arguments, with defaults for a
            // missing title, body or id (id 1). It answers true only on API 26 or later with a
            // notification manager available. Otherwise it answers false without posting.
            case "dispararLocalDeTeste": {
                String channelId = (String) methodCall.argument("canal");
                String title = (String) methodCall.argument("titulo");
                if (title == null) {
                    title = "Acme Connect";
                }
                String body = (String) methodCall.argument("corpo");
                if (body == null) {
                    body = "";
                }
                String deepLink = (String) methodCall.argument("deepLink");
                Integer num = (Integer) methodCall.argument("id");
                int notificationId = num != null ? num.intValue() : 1;
                mainActivity.getClass();
                boolean posted;
                if (Build.VERSION.SDK_INT >= 26) {
                    Object systemService = mainActivity.getSystemService("notification");
                    NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
                    if (notificationManager != null) {
                        // Channels are ensured before posting, so the chosen channel id exists.
                        NotificationChannels.ensureChannels(mainActivity);
                        collections.EntryList entryList = ChannelType.getEntries();
                        collections.EntryIterator iterator = new collections.EntryIterator(entryList);
                        ChannelType channelType = null;
                        // Picks the first ChannelType whose id equals the "canal" argument. An
                        // unknown or missing channel falls back to OUTROS.
                        while (iterator.hasNext()) {
                            ChannelType candidate = (ChannelType) iterator.next();
                            if (intrinsics.Equality.areEqual(candidate.getId(), channelId)) {
                                channelType = candidate;
                                break;
                            }
                        }
                        if (channelType == null) {
                            channelType = ChannelType.OUTROS;
                        }
                        Intent intent = new Intent(mainActivity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The deep-link extra is added only when the argument is non-null and not
                        // blank.
                        if (deepLink != null && !text.Strings.isBlank(deepLink)) {
                            intent.putExtra("wea_deep_link", deepLink);
                        }
                        // The notification id doubles as the PendingIntent request code, so
                        // different ids get separate pending intents. FLAG_UPDATE_CURRENT
                        // refreshes the extras when an id is reused.
                        PendingIntent activity = PendingIntent.getActivity(mainActivity, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        // Auto-cancel removes the notification on tap, and the big-text style
                        // shows the whole body when expanded.
                        Notification build = compat.NotificationBuilders.create(mainActivity, channelType.getId()).setSmallIcon(R.drawable.ic_notificacao).setColor(-15333661).setContentTitle(title).setContentText(body).setStyle(new Notification.BigTextStyle().bigText(body)).setAutoCancel(true).setContentIntent(activity).build();
                        build.getClass();
                        notificationManager.notify(notificationId, build);
                        posted = true;
                    } else {
                        posted = false;
                    }
                } else {
                    posted = false;
                }
                result.success(posted);
                return;
            }
            case "garantirCanais": {
                result.success(NotificationChannels.ensureChannels(mainActivity));
                return;
            }
            // Answers a list with one map per ChannelType whose channel exists. Missing channels
            // are skipped. Below API 26, or with no manager, the answer is the empty list.
            case "descreverCanais": {
                mainActivity.getClass();
                int sdkInt = Build.VERSION.SDK_INT;
                Object channels = collections.EmptyList.INSTANCE;
                if (sdkInt >= 26) {
                    Object systemService2 = mainActivity.getSystemService("notification");
                    NotificationManager notificationManager = systemService2 instanceof NotificationManager ? (NotificationManager) systemService2 : null;
                    if (notificationManager != null) {
                        ArrayList arrayList = new ArrayList<>();
                        collections.EntryList entryList = ChannelType.getEntries();
                        collections.EntryIterator iterator = new collections.EntryIterator(entryList);
                        while (iterator.hasNext()) {
                            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(((ChannelType) iterator.next()).getId());
                            Map map;
                            if (notificationChannel == null) {
                                map = null;
                            } else {
                                tuples.Pair pair = new tuples.Pair("id", notificationChannel.getId());
                                CharSequence name = notificationChannel.getName();
                                tuples.Pair pair2 = new tuples.Pair("titulo", name != null ? name.toString() : null);
                                tuples.Pair pair3 = new tuples.Pair("importancia", notificationChannel.getImportance());
                                tuples.Pair pair4 = new tuples.Pair("comSom", notificationChannel.getSound() != null);
                                tuples.Pair pair5 = new tuples.Pair("vibra", notificationChannel.shouldVibrate());
                                long[] vibrationPattern = notificationChannel.getVibrationPattern();
                                Object vibration;
                                // A null pattern gives null, an empty one gives the empty list,
                                // and one step gives a single-element list. Longer patterns are
                                // copied step by step, so {0, 250, 250} becomes [0, 250, 250].
                                if (vibrationPattern != null) {
                                    int length = vibrationPattern.length;
                                    if (length != 0) {
                                        if (length != 1) {
                                            ArrayList patternList = new ArrayList<>(vibrationPattern.length);
                                            vibration = patternList;
                                            for (long step : vibrationPattern) {
                                                patternList.add(Long.valueOf(step));
                                            }
                                        } else {
                                            vibration = collections.ListFactory.listOf(vibrationPattern[0]);
                                        }
                                    } else {
                                        // Still the empty list at this point.
                                        vibration = channels;
                                    }
                                } else {
                                    vibration = null;
                                }
                                tuples.Pair pair6 = new tuples.Pair("vibracao", vibration);
                                map = collections.MapFactory.mapOf(new tuples.Pair[]{pair, pair2, pair3, pair4, pair5, pair6});
                            }
                            if (map != null) {
                                arrayList.add(map);
                            }
                        }
                        channels = arrayList;
                    }
                }
                result.success(channels);
                return;
            }
            case "pedirPermissao": {
                // Below API 33, this answers "concedida" without asking the user.
                if (Build.VERSION.SDK_INT < 33) {
                    mainActivity.getClass();
                    result.success("concedida");
                    return;
                }
                String permissionStatus = mainActivity.getPermissionStatus();
                // A decided status is returned as is. While an earlier request is still waiting, a
                // new caller gets "naoDecidida" immediately.
                if (!permissionStatus.equals("naoDecidida")) {
                    result.success(permissionStatus);
                    return;
                } else if (mainActivity.pendingPermissionResult != null) {
                    result.success("naoDecidida");
                    return;
                } else {
                    // The result is kept in pendingPermissionResult and is not answered here. The
                    // flag recording that the question was asked is saved before the system dialog
                    // is requested.
                    mainActivity.pendingPermissionResult = result;
                    mainActivity.getSharedPreferences("wea_notificacoes", 0).edit().putBoolean("permissao_ja_perguntada", true).apply();
                    mainActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 4801);
                    return;
                }
            }
            case "situacaoDaPermissao": {
                result.success(mainActivity.getPermissionStatus());
                return;
            }
            default:
                result.notImplemented();
                return;
        }
    }

    /**
     * Kind 12 forwards the result to a SuccessHandler, and every other kind forwards it to a
     * ResultHandler.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 12:
                ((scanner.SuccessHandler) this.target).onResult(obj);
                return;
            default:
                ((scanner.ResultHandler) this.target).onResult(obj);
                return;
        }
    }

    /**
     * Answers false when the analyzer has no bound camera, because the exception is thrown and
     * caught right here. With a bound camera it answers true, even when there is no camera control
     * to apply the ratio to.
     */
    @Override
    public final boolean setZoom(float zoomRatio) {
        scanner.ZoomHandler zoomHandler = (scanner.ZoomHandler) this.target;
        try {
            scanner.BarcodeAnalyzer barcodeAnalyzer = zoomHandler.analyzer;
            barcodeAnalyzer.getClass();
            binding.BoundCamera boundCamera = barcodeAnalyzer.camera;
            if (boundCamera != null) {
                cameracore.CameraControls cameraControls = boundCamera.getCameraControl();
                if (cameraControls != null) {
                    ((cameracore.CameraControlsImpl) cameraControls).setZoomRatio(zoomRatio);
                }
                return true;
            }
            throw new scanner.CameraNotStartedException();
        } catch (scanner.CameraNotStartedException notStarted) {
            return false;
        }
    }

    /**
     * The middle argument is discarded, and only kind and target are kept.
     */
    public CallbackDispatcher(int kind, Object ignored, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
