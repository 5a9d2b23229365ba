package mb

import db.go
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

// A mutex: c locks, e unlocks.
class MutexImpl(@JvmField val a: Mutex = Mutex()) {
    fun c(k: Continuation<Any?>): Any? = go(k) { a.lock() }

    fun e(owner: Any?) = a.unlock(owner)
}
