/*
 * Lets callers that pass continuations by hand use kotlinx coroutines. go starts a suspend block
 * directly on the given continuation, without dispatching first, so a block that ends at once
 * answers its value, and one that suspends answers the marker and resumes that continuation later.
 * Builders forwards to the kotlinx builders, taking a null context as EmptyCoroutineContext and a
 * null start as CoroutineStart.DEFAULT. LaunchedJob wraps a Job, and DeferredValue is a
 * LaunchedJob over a CompletableDeferred.
 */
package db

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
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

// Coroutine builders.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object Builders {
    fun withContext(context: CoroutineContext?, block: Any?, k: Continuation<Any?>): Any? =
        go(k) { kotlinx.coroutines.withContext(context ?: EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?) }

    // scope must not be null: the !! throws NullPointerException before anything is launched.
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): LaunchedJob =
        LaunchedJob(scope!!.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit))

    fun launch(scope: CoroutineScope?, context: CoroutineContext?, block: Any?, mask: Int): LaunchedJob = launch(scope, context, null, block, mask)

    // Merges the scope's context with the given one, the way kotlinx does for launch.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun newCoroutineContext(scope: CoroutineScope?, context: CoroutineContext): CoroutineContext = scope!!.newCoroutineContext(context)

    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}

// A job: j is its join clause for select.
open class LaunchedJob(@JvmField val a: Job) {
    fun isCancelled(): Boolean = a.isCancelled

    fun j() = a.onJoin
}

// A deferred value: R completes it, s awaits it.
class DeferredValue(@JvmField val b: CompletableDeferred<Any?> = CompletableDeferred()) : LaunchedJob(b) {
    /**
     * Only the first completion counts: it answers true, and later calls answer false and leave
     * the stored value as it was.
     */
    fun R(value: Any?): Boolean = b.complete(value)

    fun s(k: Continuation<Any?>): Any? = go(k) { b.await() }
}
