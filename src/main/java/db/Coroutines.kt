package db

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext

// Runs a suspending call for a caller that passes its continuation by hand: the value, or COROUTINE_SUSPENDED.
@Suppress("UNCHECKED_CAST")
fun go(k: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(k as Continuation<Any?>)

typealias v_2 = CoroutineDispatcher

// Coroutine builders: z is withContext, d and q launch, r gives a child's context, o tells if the scope is active.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object c0_2 {
    fun z(context: CoroutineContext?, block: Any?, k: Continuation<Any?>): Any? =
        go(k) { withContext(context ?: EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?) }

    fun d(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): f0_2 =
        f0_2(scope!!.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit))

    fun q(scope: CoroutineScope?, context: CoroutineContext?, block: Any?, mask: Int): f0_2 = d(scope, context, null, block, mask)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun r(scope: CoroutineScope?, context: CoroutineContext): CoroutineContext = scope!!.newCoroutineContext(context)

    fun o(scope: CoroutineScope): Boolean = scope.isActive
}

// A job: j is its join clause for select.
open class f0_2(@JvmField val a: Job) {
    fun isCancelled(): Boolean = a.isCancelled

    fun j() = a.onJoin
}

// A deferred value: R completes it, s awaits it.
class o_2(@JvmField val b: CompletableDeferred<Any?> = CompletableDeferred()) : f0_2(b) {
    fun R(value: Any?): Boolean = b.complete(value)

    fun s(k: Continuation<Any?>): Any? = go(k) { b.await() }
}
