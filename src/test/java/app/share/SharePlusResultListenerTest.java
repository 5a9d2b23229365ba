/*
 * Checks that a share result listener answers its pending MethodResult exactly once, either with
 * the component chosen in the share sheet or with a "Share failed" error. Every answer is written
 * into calls as a string, so each test ends by comparing the whole list. In the first test the
 * chosen app is fed in through SharePlusPendingIntent before the listener is built and before any
 * activity result arrives.
 */
package app.share;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Intent;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.ArrayList;
import java.util.List;

import lang.Result;

import messaging.MethodResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import state.Holder;

@RunWith(RobolectricTestRunner.class)
public class SharePlusResultListenerTest {
    /**
     * Answers in arrival order. A second answer to the same call would show up here as an extra
     * entry.
     */
    final List<String> calls = new ArrayList<>();
    final MethodResult result = new MethodResult() {
        public void success(Object value) {
            calls.add("success " + value);
        }

        public void error(String code, String message, Object details) {
            calls.add(code + ": " + message);
        }

        public void notImplemented() {
        }
    };

    @Test
    public void answersTheChosenAppOnce() {
        var app = new ComponentName("com.mail", "com.mail.Compose");
        // The chosen component goes in the way the system broadcast would. The listener is only
        // created afterwards, so the choice reaches it through state outside the listener.
        new SharePlusPendingIntent().onReceive(null, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, app));
        var listener = new SharePlusResultListener();
        listener.pendingResult = result;
        // Request code 1 is not the share request, so the listener declines it.
        assertFalse(listener.onActivityResult(1, 0, null));
        assertTrue(listener.onActivityResult(22643, 0, null));
        // The repeated share result is still claimed, yet the list below holds a single success.
        assertTrue(listener.onActivityResult(22643, 0, null));
        assertEquals(List.of("success com.mail/com.mail.Compose"), calls);
    }

    @Test
    public void failedShareAnswersShareFailedOnce() {
        var listener = new SharePlusResultListener();
        listener.pendingResult = result;
        var callback = new ResultCallback(0, new Holder(listener), result);
        // A Result with a value and no exception produces no answer.
        callback.invoke(new Result("done", null));
        assertEquals(List.of(), calls);
        // A Result carrying an exception answers the error "Share failed" with that exception's
        // message.
        callback.invoke(new Result(null, new IllegalStateException("no app")));
        // The call is already answered, so this activity result adds nothing.
        listener.onActivityResult(22643, 0, null);
        assertEquals(List.of("Share failed: no app"), calls);
    }
}
