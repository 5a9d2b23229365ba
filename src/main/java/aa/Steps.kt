package aa

import android.app.PendingIntent
import android.content.Intent
import c8.ProcessingQueue
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import f.Share
import kotlin.coroutines.Continuation
import t1.PreferenceKey

// Steps of CameraTask's bodies; b is the kind.
@Suppress("UNUSED_PARAMETER")
class Step(@JvmField val a: Any?, @JvmField val c: Any?, k: Continuation<*>?, @JvmField val b: Int) : suspend (Any?) -> Any? {
    constructor(a: Any?, k: Continuation<*>?, b: Int) : this(a, null, k, b)

    override suspend fun invoke(p: Any?): Any? = when (b) {
        // The share's chooser intent for its arguments. The chooser tells SharePlusPendingIntent
        // the app the user chose; a new share has none chosen yet.
        1 -> {
            SharePlusPendingIntent.result = ""
            val context = (a as Share).context
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (c as Map<*, *>)["text"] as String?),
                null,
                PendingIntent.getBroadcast(context, 0, Intent(context, SharePlusPendingIntent::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE).intentSender,
            )
        }
        // Drops the state that the data flow started with.
        4 -> p === a
        // A received item joins the queue's pending items.
        else -> (a as ProcessingQueue).f_3.addLast(p)
    }
}

// Stores the long under the key's name in the preferences being edited.
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class SetLong(@JvmField val a: PreferenceKey?, @JvmField val b: Long?, k: Continuation<*>?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p: Any?): Any? {
        (p as MutableMap<Any?, Any?>)[a!!.a] = b
        return Unit
    }
}
