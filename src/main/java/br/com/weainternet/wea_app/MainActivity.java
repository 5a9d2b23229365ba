/*
 * Routes calls on the notification method channel to a CallbackDispatcher (kind 0) that is given
 * this activity. The activity holds two public fields the dispatcher can reach: the latest deep
 * link from the launch or a new intent, and the result waiting on a notification permission
 * request. The permission status string comes from the OS version, the granted permission, a saved
 * "already asked" flag and whether a request is still waiting.
 */
package br.com.weainternet.wea_app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.notifications.CallbackDispatcher;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import messaging.MethodResult;

// The app's start: serves the notification calls of the Flutter side on its method channel.
public final class MainActivity extends FlutterActivity {
    public static final String CHANNEL = "br.com.weainternet.wea_app/notificacoes";
    /**
     * Replaced only by a newer link; an intent without the extra leaves it unchanged.
     */
    public String pendingDeepLink;
    /**
     * Non-null while a permission request awaits its answer; onRequestPermissionsResult answers it
     * once and clears it.
     */
    public MethodResult pendingPermissionResult;

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        takeDeepLink(getIntent());
        new MethodChannel(flutterEngine, CHANNEL).setMethodCallHandler(new CallbackDispatcher(0, this));
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the launch
        // one.
        setIntent(intent);
        takeDeepLink(intent);
    }

    private void takeDeepLink(Intent intent) {
        String deepLink = intent == null ? null : intent.getStringExtra("wea_deep_link");
        if (deepLink != null) {
            pendingDeepLink = deepLink;
        }
    }

    /**
     * "concedida" when notifications may be posted, "naoDecidida" until the user has answered the
     * first request, "negada" after that.
     */
    public final String getPermissionStatus() {
        // Below API 33 there is no runtime notification permission, so the status is granted
        // without checking.
        if (Build.VERSION.SDK_INT < 33 || checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return "concedida";
        }
        boolean asked = getSharedPreferences("wea_notificacoes", 0).getBoolean("permissao_ja_perguntada", false);
        // A waiting request keeps the status undecided even after an earlier ask: asked=true with
        // a pending result gives naoDecidida.
        return asked && pendingPermissionResult == null ? "negada" : "naoDecidida";
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 4801 with a waiting result is answered, and the field is cleared before
        // success so a repeated callback can't answer twice.
        if (requestCode == 4801 && pendingPermissionResult != null) {
            MethodResult result = pendingPermissionResult;
            pendingPermissionResult = null;
            result.success(getPermissionStatus());
        }
    }
}
