/*
 * Runs MainActivity under Robolectric and talks to it over its method channel, as the Flutter side
 * would. call packs alternating key and value arguments into a map, invokes MainActivity.CHANNEL
 * through the activity's Flutter engine, and returns an Answer that holds whatever reply came
 * back. The tests cover creating and describing notification channels, posting a local
 * notification with a tap intent, and handing out a launch deep link once. They also cover a
 * permission request that finishes only when onRequestPermissionsResult arrives.
 */
package br.com.weainternet.wea_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import channel.MethodCall;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.MethodResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // Records the one answer a call gets: the value, or "error:CODE", or "notImplemented".
    static final class Answer implements MethodResult {
        /**
         * Starts as "unanswered" so a reply still pending can be told apart from one answered with
         * null.
         */
        Object value = "unanswered";

        public void success(Object result) {
            value = result;
        }

        public void error(String code, String message, Object details) {
            // Only the code is kept; the message and details are dropped.
            value = "error:" + code;
        }

        public void notImplemented() {
            value = "notImplemented";
        }
    }

    /**
     * keyValues must have an even length with a String at every even index. An odd count reads
     * past the end and throws ArrayIndexOutOfBoundsException.
     */
    static Answer call(MainActivity activity, String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        var answer = new Answer();
        // The reply may come later, as with pedirPermissao, so callers read value after whatever
        // event completes the call.
        activity.getFlutterEngine().invokeMethod(MainActivity.CHANNEL, new MethodCall(method, args), answer);
        return answer;
    }

    static MainActivity start(Intent intent) {
        // setup drives the activity through create, start and resume, so its engine is ready
        // before the first call. The intent may be null.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void garantirCanaisCreatesEveryChannel() {
        MainActivity activity = start(null);
        // Seven channels come back in a fixed order, and descreverCanais follows the same order.
        assertEquals(Arrays.asList("wea_cobranca", "wea_pagamento", "wea_atendimento", "wea_manutencao", "wea_documentos", "wea_promocional", "wea_avisos"), call(activity, "garantirCanais").value);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        NotificationChannel cobranca = manager.getNotificationChannel("wea_cobranca");
        assertEquals("Faturas e cobrança", cobranca.getName().toString());
        // Importance 4 is IMPORTANCE_HIGH. This channel also has a four-step vibration pattern and
        // a sound.
        assertEquals(4, cobranca.getImportance());
        assertTrue(Arrays.equals(new long[] {0L, 400L, 220L, 400L}, cobranca.getVibrationPattern()));
        assertTrue(cobranca.getSound() != null);
        NotificationChannel promocional = manager.getNotificationChannel("wea_promocional");
        // The promotional channel has neither sound nor vibration.
        assertNull(promocional.getSound());
        assertFalse(promocional.shouldVibrate());
    }

    @Test
    public void descreverCanaisDescribesRegisteredChannels() {
        MainActivity activity = start(null);
        // Before garantirCanais runs there are no channels, and the answer is an empty list rather
        // than null.
        assertEquals(0, ((List) call(activity, "descreverCanais").value).size());
        call(activity, "garantirCanais");
        List<Map> channels = (List<Map>) call(activity, "descreverCanais").value;
        assertEquals(7, channels.size());
        // Index 1 is wea_pagamento because the description follows creation order.
        Map pagamento = channels.get(1);
        assertEquals("wea_pagamento", pagamento.get("id"));
        assertEquals("Pagamentos confirmados", pagamento.get("titulo"));
        // Importance 3 is IMPORTANCE_DEFAULT. The vibration pattern comes back as a list of Longs.
        assertEquals(3, pagamento.get("importancia"));
        assertEquals(true, pagamento.get("comSom"));
        assertEquals(true, pagamento.get("vibra"));
        assertEquals(Arrays.asList(0L, 180L), pagamento.get("vibracao"));
        // Index 5, the promotional channel, reports comSom false and a null vibracao.
        assertEquals(false, channels.get(5).get("comSom"));
        assertNull(channels.get(5).get("vibracao"));
    }

    @Test
    public void dispararLocalDeTestePostsOnTheNamedChannel() {
        MainActivity activity = start(null);
        // The id argument becomes the notification id, so the notification is looked up under 7.
        assertEquals(true, call(activity, "dispararLocalDeTeste", "canal", "wea_cobranca", "titulo", "Fatura", "corpo", "Vence hoje", "deepLink", "wea://fatura/7", "id", 7).value);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Notification posted = Shadows.shadowOf(manager).getNotification(7);
        assertEquals("wea_cobranca", posted.getChannelId());
        assertEquals("Fatura", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Vence hoje", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens MainActivity with the link in wea_deep_link, the same
        // extra consumirDeepLink reads.
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("wea://fatura/7", tap.getStringExtra("wea_deep_link"));

        // An unknown channel falls back to wea_avisos. Without id, title or deep link, the
        // notification gets id 1, a default title and no link extra.
        assertEquals(true, call(activity, "dispararLocalDeTeste", "canal", "desconhecido").value);
        Notification fallback = Shadows.shadowOf(manager).getNotification(1);
        assertEquals("wea_avisos", fallback.getChannelId());
        assertEquals("Acme Connect", fallback.extras.getString(Notification.EXTRA_TITLE));
        assertFalse(Shadows.shadowOf(fallback.contentIntent).getSavedIntent().hasExtra("wea_deep_link"));
    }

    @Test
    public void consumirDeepLinkAnswersOnce() {
        MainActivity activity = start(new Intent().putExtra("wea_deep_link", "wea://chat"));
        // The first call hands out the launch link and the second gets null, so each link is
        // delivered only once.
        assertEquals("wea://chat", call(activity, "consumirDeepLink").value);
        assertNull(call(activity, "consumirDeepLink").value);
        // onNewIntent sets a new link in place of the one already consumed.
        activity.onNewIntent(new Intent().putExtra("wea_deep_link", "wea://fatura"));
        assertEquals("wea://fatura", call(activity, "consumirDeepLink").value);
    }

    @Test
    public void permissionIsAskedOnceAndAnsweredWithTheSystem() {
        MainActivity activity = start(null);
        assertEquals("naoDecidida", call(activity, "situacaoDaPermissao").value);
        // The first request stays unanswered until the system replies.
        Answer pending = call(activity, "pedirPermissao");
        assertEquals("unanswered", pending.value);
        // A second request while one is pending answers at once with the current state.
        assertEquals("naoDecidida", call(activity, "pedirPermissao").value);
        // The system's reply must come back under this request code, 4801.
        assertEquals(4801, Shadows.shadowOf(activity).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED. This reply completes the pending Answer with negada.
        activity.onRequestPermissionsResult(4801, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {-1});
        assertEquals("negada", pending.value);
        // After a denial, a new request answers negada straight away.
        assertEquals("negada", call(activity, "pedirPermissao").value);
        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // A grant made outside the activity shows up here without another request.
        assertEquals("concedida", call(activity, "situacaoDaPermissao").value);
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // Methods the activity does not know are answered with notImplemented.
        assertEquals("notImplemented", call(start(null), "apagarTudo").value);
    }
}
