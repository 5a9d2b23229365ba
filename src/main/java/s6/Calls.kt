package s6

import android.hardware.camera2.CameraAccessException
import db.go
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import p1.DataStore

// Edits preferences: the store's data is copied, changed by the transform and stored; answers the stored data.
@Suppress("UNCHECKED_CAST")
object EditPreferences {
    fun a(store: Any?, transform: Any?, k: Continuation<Any?>): Any? = go(k) {
        val edit: suspend (Any?) -> Any? = { HashMap(it as Map<Any?, Any?>).also { copy -> (transform as suspend (Any?) -> Any?)(copy) } }
        (store as DataStore).updateData(edit)
    }
}

// A producer's awaitClose: suspends until its channel closes, then runs the block.
@Suppress("UNCHECKED_CAST")
object AwaitClose {
    fun a(scope: Any?, block: Any?, k: Continuation<Any?>): Any? = go(k) {
        try {
            suspendCancellableCoroutine<Unit> { waiter -> (scope as SendChannel<*>).invokeOnClose { waiter.resume(Unit) } }
        } finally {
            (block as () -> Unit)()
        }
    }
}

// Awaits a query.
object AwaitQuery {
    fun a(query: Any?, k: Continuation<Any?>): Any? = go(k) { (query as Deferred<*>).await() }
}

// A channel of the given capacity.
@Suppress("UNUSED_PARAMETER")
object ChannelFactory {
    fun a(capacity: Int, overflow: BufferOverflow, undelivered: Any?, mask: Int): Channel<Any?> = Channel(capacity, overflow)
}

// The error code of a failed camera open: a camera access failure's reason, else 0.
object OpenErrorCode {
    fun a(error: Exception): Int = (error as? CameraAccessException)?.reason ?: 0
}
