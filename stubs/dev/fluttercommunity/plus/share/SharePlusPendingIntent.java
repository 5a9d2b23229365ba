// Stand-in for the share plug-in's chooser receiver: the system calls it with the app the user chose.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.share.ApiCompat;

public final class SharePlusPendingIntent extends BroadcastReceiver {
    // The chosen app's component name; empty until a chooser has reported one.
    public static String result = "";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object chosen = Build.VERSION.SDK_INT >= 33
                ? ApiCompat.getChosenComponent(intent)
                : intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (chosen != null) {
            result = ((ComponentName) chosen).flattenToString();
        }
    }
}
