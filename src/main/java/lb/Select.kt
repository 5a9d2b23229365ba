package lb

import db.go
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.select

// A select state whose clause is already chosen.
class Selected

// A select: f adds a clause and its block; c and d wait for the first clause and answer its block's value.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class Select(context: CoroutineContext) {
    @JvmField val a = ArrayList<Pair<Any, Any?>>()
    @Volatile @JvmField var h: Any? = null

    fun f(clause: Any, block: Any?) {
        a.add(clause to block)
    }

    fun c(k: Continuation<Any?>): Any? = d(k)

    fun d(k: Continuation<Any?>): Any? = go(k) {
        select<Any?> {
            for ((clause, block) in a) {
                val run = block as suspend (Any?) -> Any?
                if (clause is SelectClause1<*>) (clause as SelectClause1<Any?>).invoke { run(it) } else (clause as SelectClause0).invoke { run(null) }
            }
        }
    }

    companion object {
        @JvmField val g0: AtomicReferenceFieldUpdater<Select, Any> = AtomicReferenceFieldUpdater.newUpdater(Select::class.java, Any::class.java, "h")
    }
}
