/*
 * Thin static pass-throughs to newer platform APIs: configuring an ImageReader builder, reading
 * the chosen share target from an Intent, making or cropping a SurfaceControl, turning off auto
 * handwriting, registering a back callback and waiting on a sync fence. Each method makes exactly
 * one platform call except the empty doNothing, so the ImageReader helpers only take effect if
 * called on a builder before it is built.
 */
package app.share;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

// Static wrappers around newer Android platform APIs.
public abstract class ApiCompat {
    public static ImageReader.Builder createImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static void configureUsage(ImageReader.Builder builder) {
        // Replaces the builder's usage flags with the literal 256 rather than adding to whatever
        // was set before.
        builder.setUsage(256L);
    }

    public static void configureImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    /**
     * The two max-image helpers set how many images can be acquired from the reader at the same
     * time; a later call overrides an earlier one.
     */
    public static void configureMaxImagesFour(ImageReader.Builder builder) {
        builder.setMaxImages(4);
    }

    public static void configureMaxImagesSeven(ImageReader.Builder builder) {
        builder.setMaxImages(7);
    }

    public static Object getChosenComponent(Intent intent) {
        // The typed lookup gives null when the extra is missing or is not a ComponentName, so
        // callers must handle null.
        return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }

    public static void configureVisible(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    public static void setCrop(
            SurfaceControl.Transaction tx,
            SurfaceControl leash,
            Rect bounds) {
        tx.setCrop(leash, bounds);
    }

    public static void doNothing() {

    }

    public static void disableAutoHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static void registerBackCallback(
            OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback callback) {
        // Registered at default priority, so the callback sits below any overlay-priority
        // callbacks on the same dispatcher.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void awaitFence(SyncFence fence) {
        // Blocks the calling thread with no timeout until the fence signals.
        fence.awaitForever();
    }
}
