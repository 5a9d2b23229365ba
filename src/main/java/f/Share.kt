// Stand-in for the share chooser host: the share's context, keeps each started intent (a), failing with e when set.
package f

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher

class Share(@JvmField val f0: CoroutineDispatcher, @JvmField val context: Context) {
    @JvmField val a = ArrayList<Intent?>()
    @JvmField var e: Exception? = null

    companion object {
        fun b(share: Share, intent: Intent?) {
            share.e?.let { throw it }
            share.a.add(intent)
        }
    }
}
