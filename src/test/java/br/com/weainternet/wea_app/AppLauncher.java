package br.com.weainternet.wea_app;

import android.content.Intent;

import channel.MethodCall;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts MainActivity (with -DdeepLink as its wea_deep_link extra) and sends it the calls of
 * -Dcalls, as the Flutter side would: "method key=value ...", calls separated by ';'. A pending
 * permission request is answered as the system would, granted with -Dgrant=true.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void run() {
        var intent = new Intent().putExtra("wea_deep_link", System.getProperty("deepLink"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        boolean grant = Boolean.getBoolean("grant");
        for (String line : System.getProperty("calls", "").split(";")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            Map<String, Object> args = new HashMap<>();
            for (int i = 1; i < words.length; i++) {
                String[] keyValue = words[i].split("=", 2);
                args.put(keyValue[0], keyValue[1].matches("-?\\d+") ? (Object) Integer.valueOf(keyValue[1]) : keyValue[1]);
            }
            var answer = new MainActivityTest.Answer();
            activity.getFlutterEngine().invokeMethod(MainActivity.CHANNEL, new MethodCall(words[0], args), answer);
            if (activity.pendingPermissionResult != null) {
                if (grant) {
                    Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
                }
                activity.onRequestPermissionsResult(4801, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {grant ? 0 : -1});
            }
            System.out.println(words[0] + " -> " + answer.value);
        }
    }
}
