/*
 * Answers the pending platform-channel call when the share activity returns, sending back the
 * string held in SharePlusPendingIntent.result. It shares the resultSent flag with the failure
 * branch in ResultCallback, so the pending call is answered only once.
 */
package app.share;

import android.content.Intent;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

import messaging.MethodResult;

import messaging.ActivityResultListener;

public final class SharePlusResultListener implements ActivityResultListener {
    public MethodResult pendingResult;
    public AtomicBoolean resultSent = new AtomicBoolean();

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true only for its own request code, so results for other request codes pass on
        // to other listeners.
        if (requestCode == 22643) {
            String result = SharePlusPendingIntent.result;
            // compareAndSet lets only the first caller reply; if pendingResult is null the flag is
            // still set and nothing is sent.
            if (resultSent.compareAndSet(false, true) && pendingResult != null) {
                pendingResult.success(result);
                pendingResult = null;
            }
            return true;
        }
        return false;
    }
}
