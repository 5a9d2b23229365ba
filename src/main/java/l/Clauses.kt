package l

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// The current job finished: the queue holds no job (kind 4).
@Suppress("UNUSED_PARAMETER")
class JobFinished(@JvmField val a: Ref.ObjectRef<Any?>, k: Continuation<*>?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p: Any?): Any? {
        a.element = null
        return Unit
    }
}
