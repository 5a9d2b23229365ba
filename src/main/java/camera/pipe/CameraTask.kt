/*
 * Runs one of seventeen suspend bodies as a resumable state machine: caseIndex, fixed by the
 * constructor, picks the body, and resumeLabel records where a suspended body picks up again.
 * invoke calls create, which builds a fresh CameraTask with the same caseIndex and captured
 * arguments and, for the bodies that take one, stores the incoming value in firstArg. invoke then
 * starts that copy through invokeSuspend with a Unit result. Each body reads its inputs from
 * firstArg, secondArg and thirdArg and sets resumeLabel before any call that may return
 * COROUTINE_SUSPENDED. On resume it branches on resumeLabel and rethrows a failed outcome through
 * result.getOrThrow. Bodies also park locals in firstArg and secondArg across suspension and clear
 * them once no later label needs them.
 */
package camera.pipe

import android.app.Activity
import android.content.Intent
import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

// Several suspend lambda bodies share this class; caseIndex selects the body that runs.
@Suppress("UNCHECKED_CAST")
internal class CameraTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body: 0 on first entry, then set to a body-specific label just
     * before each call that may suspend.
     */
    var resumeLabel: Int = 0
    /**
     * Selects the body in both create and invokeSuspend; the first constructor fixes it at 9, and
     * the others take it from their index argument.
     */
    val caseIndex: Int
    /**
     * Holds the value passed to create for bodies 0, 3, 4, 6, 7, 8, 9 and the default; the four-
     * and five-argument constructors fill it with a captured argument instead, and several bodies
     * reuse it for locals that must survive suspension.
     */
    var firstArg: Any? = null
    /**
     * Either a captured argument or, in bodies 8, 12, 13 and the default, a local saved across
     * suspension.
     */
    var secondArg: Any? = null
    /**
     * Last captured argument; as a val it is set once, by every constructor.
     */
    val thirdArg: Any?

    constructor(
        dataStore: p1.DataStore?,
        transform: Function2<Any?, Any?, Any?>?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Fixed to body 9: dataStore goes to secondArg and transform to thirdArg, matching how
        // create case 9 and body 9 read them.
        caseIndex = 9
        secondArg = dataStore
        thirdArg = transform
    }

    /**
     * Two-capture form: first goes to secondArg and second to thirdArg, which leaves firstArg free
     * for the value create passes in (bodies 0, 3, 4, 6, 7).
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        caseIndex = index
        secondArg = first
        thirdArg = second
    }

    /**
     * One-capture form used by bodies 8, 12, 13 and the default; only thirdArg is filled.
     */
    constructor(value: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        caseIndex = index
        thirdArg = value
    }

    /**
     * Three-capture form for bodies 1, 2, 5, 14 and 15, which ignore the value given to create.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        index: Int,
    ) : super(2, completion) {
        caseIndex = index
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Same slot layout as the three-capture form, with the graph in firstArg; used by bodies 10
     * and 11.
     */
    constructor(
        cameraGraph: q.CameraGraph?,
        completion: Continuation<Any?>?,
        first: Any?,
        second: Any?,
        index: Int,
    ) : super(2, completion) {
        caseIndex = index
        firstArg = cameraGraph
        secondArg = first
        thirdArg = second
    }

    /**
     * Builds a new task for this call and runs it at once; p2 must be a Continuation, or the cast
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CameraTask).invokeSuspend(Result.success(Unit))

    /**
     * Copies the captured slots into a fresh instance, so each invocation gets its own resumeLabel
     * and saved locals. The casts here check slot types, so a mismatched capture fails when the
     * task is created.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created: CameraTask = when (caseIndex) {
            0 -> {
                val task = CameraTask(secondArg as c5.LayoutTracker?, thirdArg as Activity?, continuation, 0)
                task.firstArg = value
                task
            }
            1 -> CameraTask(firstArg as f.Share?, secondArg as d9.ShareCall?, thirdArg as Map<*, *>?, continuation, 1)
            2 -> CameraTask(firstArg as e8.Preferences?, secondArg as t1.PreferenceKey?, thirdArg as Long?, continuation, 2)
            3 -> {
                val task = CameraTask(secondArg as fb.BufferedChannel?, thirdArg, continuation, 3)
                task.firstArg = value
                task
            }
            4 -> {
                val task = CameraTask(secondArg as gb.CollectableFlow?, thirdArg as gb.SharedFlowImpl?, continuation, 4)
                task.firstArg = value
                task
            }
            5 -> CameraTask(firstArg as gb.Started?, secondArg as gb.CollectableFlow?, thirdArg as gb.SharedFlowImpl?, continuation, 5)
            6 -> {
                val task = CameraTask(secondArg as gb.Emitter?, thirdArg as hb.ChannelFlow?, continuation, 6)
                task.firstArg = value
                task
            }
            7 -> {
                val task = CameraTask(secondArg as k2.PresenceSource?, thirdArg as Ref.BooleanRef?, continuation, 7)
                task.firstArg = value
                task
            }
            8 -> {
                val task = CameraTask(thirdArg as p1.DataStore?, continuation, 8)
                task.firstArg = value
                task
            }
            9 -> {
                val task = CameraTask(
                    secondArg as p1.DataStore?,
                    thirdArg as Function2<Any?, Any?, Any?>?,
                    continuation,
                )
                task.firstArg = value
                task
            }
            10 -> CameraTask(firstArg as q.CameraGraph?, continuation, secondArg as List<*>?, thirdArg as q.Trigger?, 10)
            11 -> CameraTask(firstArg as q.CameraGraph?, continuation, secondArg as q.Parameter?, thirdArg as Map<*, *>?, 11)
            12 -> CameraTask(thirdArg as q.RequestQueue?, continuation, 12)
            13 -> CameraTask(thirdArg as u.CameraBackend?, continuation, 13)
            14 -> CameraTask(firstArg as t8.CameraEventSource?, secondArg as String?, thirdArg as u.EventReceiver?, continuation, 14)
            15 -> CameraTask(firstArg as u.DeviceManager?, secondArg as String?, thirdArg as u.OpenCallback?, continuation, 15)
            else -> {
                // Any index other than 0 to 15 becomes body 16, which invokeSuspend handles in its
                // default branch.
                val task = CameraTask(thirdArg as c8.ProcessingQueue?, continuation, 16)
                task.firstArg = value
                task
            }
        }
        // The returned instance is the continuation that invoke then drives.
        return created as Continuation<Unit>
    }

    /**
     * Runs the body chosen by caseIndex from the point given by resumeLabel. It returns
     * COROUTINE_SUSPENDED when a called function suspended, and otherwise the body's result. On
     * resume, result carries the suspended call's outcome, and getOrThrow rethrows a failure into
     * the body.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendMarker = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // Body 0 builds a c5.LayoutConsumer over the producer scope in firstArg and passes
                // it, with the Activity and an e3.DirectExecutor, to the d5.WindowBackend cast
                // from tracker.Y. It then suspends in s6.AwaitClose with a c5.RemoveLayoutConsumer
                // for the same tracker and listener.
                val tracker = secondArg as c5.LayoutTracker
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as fb.ProducerCoroutine?
                        val listener = c5.LayoutConsumer(0, scope)
                        (tracker.Y as d5.WindowBackend).a(thirdArg as Activity?, e3.DirectExecutor(1), listener)
                        val onClose = c5.RemoveLayoutConsumer(0, tracker, listener)
                        // Set before the call so that, if s6.AwaitClose suspends, resumption
                        // enters branch 1, which only rethrows a failure.
                        resumeLabel = 1
                        if (s6.AwaitClose.a(scope, onClose, this) === suspendMarker) {
                            return suspendMarker
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        // Each body ends its label switch this way: a label the body never sets is
                        // rejected rather than ignored.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            1 -> {
                // Body 1: states.Z must be a messaging.MethodResult and states.Y an
                // r7.OperatorFlow; both are read again on every entry, including resume.
                val states = secondArg as d9.ShareCall
                val result2 = states.Z as messaging.MethodResult
                val recordingListener = states.Y as r7.OperatorFlow
                val share = firstArg as f.Share
                var failure: Throwable? = null
                var intent: Any? = null
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val contextDispatcher = share.f0 as CoroutineDispatcher?
                            val pendingResult = aa.Step(share, thirdArg as Map<*, *>?, null, 1)
                            resumeLabel = 1
                            // Runs an aa.Step for share and the map on the dispatcher cast from
                            // share.f0; the value it returns is then used as an Intent.
                            intent = db.Builders.withContext(contextDispatcher, pendingResult, this)
                            if (intent === suspendMarker) return suspendMarker
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so the coroutine still cancels; any other
                            // throwable is kept as failure and reported through result2 below.
                            throw e
                        } catch (th: Throwable) {
                            failure = th
                        }
                    }
                    // Resumed from withContext: the Intent or the failure arrives in result.
                    1 -> try {
                        intent = result.getOrThrow()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (th: Throwable) {
                        failure = th
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Only a value from a successful withContext reaches f.Share.b, and an exception
                // there is captured the same way.
                if (failure == null) {
                    try {
                        f.Share.b(share, intent as Intent?)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                // On failure, the share state is marked and pendingResult is cleared before the
                // error is returned through result2.
                if (failure != null) {
                    val shareState = recordingListener.Z as app.share.SharePlusResultListener
                    shareState.resultSent.set(true)
                    shareState.pendingResult = null
                    // Sends the code "Share failed", the throwable's message and the throwable
                    // itself to result2.error; the body still returns Unit, so the failure reaches
                    // the caller only through result2.
                    result2.error("Share failed", failure.message, failure)
                }
                return Unit
            }

            2 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Body 2 writes the Long for the key through s6.EditPreferences on the
                        // Preferences' c, and passes back either its return value or
                        // COROUTINE_SUSPENDED unchanged.
                        val dataStore = (firstArg as e8.Preferences).c
                        val transform = aa.SetLong(secondArg as t1.PreferenceKey?, thirdArg as Long?, null, 1)
                        resumeLabel = 1
                        return s6.EditPreferences.a(dataStore, transform, this)
                    }
                    // After a suspension, the edit's result becomes the body's own result.
                    1 -> return result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            3 -> {
                // Unlike body 1, this catch also takes CancellationException. Every failure is
                // wrapped by fb.ClosedOffer rather than thrown.
                var failure: Throwable? = null
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val channel = secondArg as fb.BufferedChannel
                        val element = thirdArg
                        try {
                            // Cleared before the call, so the slot holds no reference while the
                            // send is suspended.
                            firstArg = null
                            resumeLabel = 1
                            if (channel.i(element, this) === suspendMarker) return suspendMarker
                        } catch (th: Throwable) {
                            failure = th
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (th: Throwable) {
                        failure = th
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Example: a send that throws th yields fb.SendResult(fb.ClosedOffer(th)), and a
                // send that completes yields fb.SendResult(Unit).
                val sent: Any? = if (failure != null) fb.ClosedOffer(failure) else Unit
                return fb.SendResult(sent)
            }

            4 -> {
                // Body 4 reacts to one SharingCommand from firstArg. START calls upstream.z with
                // sharedFlow and may suspend, STOP does nothing, and STOP_AND_RESET_REPLAY_CACHE
                // calls sharedFlow.u while holding the sharedFlow lock.
                val sharedFlow = thirdArg as gb.SharedFlowImpl
                val command = firstArg as SharingCommand
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        when (command) {
                            SharingCommand.START -> {
                                val upstream = secondArg as gb.CollectableFlow
                                resumeLabel = 1
                                if (upstream.z(sharedFlow, this) === suspendMarker) return suspendMarker
                            }
                            SharingCommand.STOP -> Unit
                            // Three of the arguments are built from sharedFlow.o() plus l0, with
                            // k0 passed as is, and the last one adds m0 as well. Example: o() =
                            // 10, l0 = 2 and m0 = 3 give u(12, k0, 12, 15).
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> synchronized(sharedFlow) {
                                sharedFlow.u(
                                    sharedFlow.o() + sharedFlow.l0,
                                    sharedFlow.k0,
                                    sharedFlow.o() + sharedFlow.l0,
                                    sharedFlow.o() + sharedFlow.l0 + sharedFlow.m0,
                                )
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            5 -> {
                // Body 5 compares started by identity. Eagerly calls upstream.z at once (label 1).
                // Lazily waits in first for a gb.HasSubscriber match on sharedFlow.g() and then
                // makes the same call (labels 2, then 3). Any other gb.Started drives sharing
                // commands through body 4 (label 4).
                val upstream = secondArg as gb.CollectableFlow
                val sharedFlow = thirdArg as gb.SharedFlowImpl
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val started = firstArg as gb.Started?
                        if (started === gb.SharingStarted.Eagerly) {
                            resumeLabel = 1
                            if (upstream.z(sharedFlow, this) === suspendMarker) return suspendMarker
                            return Unit
                        }
                        if (started !== gb.SharingStarted.Lazily) {
                            // Follow the sharing commands derived from the subscription count.
                            val subscriptionCount = sharedFlow.g()
                            val commandBlock = gb.WhileSubscribedCommands(started, null)
                            val commands = hb.TransformLatest(
                                commandBlock,
                                subscriptionCount,
                                EmptyCoroutineContext,
                                -2,
                                BufferOverflow.SUSPEND,
                            )
                            // The commands pass through an r7.OperatorFlow with a
                            // gb.WhilePredicate and are wrapped twice in
                            // gb.FlowOperators.distinctUntilChanged before reaching the handler.
                            val distinctCommands = gb.FlowOperators.distinctUntilChanged(
                                gb.FlowOperators.distinctUntilChanged(r7.OperatorFlow(commands, gb.WhilePredicate(2, null, 0))),
                            )
                            // Created with a null completion and no firstArg; when invoked as a
                            // Function2, create copies it with each command as firstArg, which
                            // body 4 reads.
                            val commandHandler = CameraTask(upstream, sharedFlow, null, 4)
                            // Set before the chain is built, so the single suspension point below
                            // resumes into the 1, 3, 4 branch.
                            resumeLabel = 4
                            val latestCommand = gb.MapLatestStep(commandHandler, null)
                            val collected = gb.FlowOperators.buffer(
                                hb.TransformLatest(latestCommand, distinctCommands, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND),
                                0,
                            ).z(hb.NopCollector.X, this)
                            if (collected === suspendMarker) return suspendMarker
                            return Unit
                        }
                        val subscriptionCount = sharedFlow.g()
                        val firstSubscriber = gb.HasSubscriber(2, null, 0)
                        resumeLabel = 2
                        if (gb.FlowOperators.first(subscriptionCount, firstSubscriber, this) === suspendMarker) return suspendMarker
                    }
                    // Labels 1, 3 and 4 each follow the last call of their path, so resuming only
                    // rethrows or finishes.
                    1, 3, 4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    // Label 2 falls through to the same upstream.z call the Lazily path makes,
                    // this time at label 3.
                    2 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                resumeLabel = 3
                if (upstream.z(sharedFlow, this) === suspendMarker) return suspendMarker
                return Unit
            }

            6 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Body 6 starts a producer coroutine in the scope from firstArg, combined
                        // with channelFlow.X, over a channel from s6.ChannelFactory. It then hands
                        // that producer to gb.FlowOperators.emitAll with the collector from
                        // secondArg.
                        val scope = firstArg as CoroutineScope?
                        val collector = secondArg as gb.Emitter?
                        val channelFlow = thirdArg as hb.ChannelFlow
                        val flowContext = channelFlow.X
                        val capacity = channelFlow.Y
                        // A capacity of -3 becomes -2 before the channel is built; any other
                        // value, such as 0 or 64, is passed through unchanged.
                        val produceCapacity = if (capacity == -3) -2 else capacity
                        val overflow = channelFlow.Z
                        val start = CoroutineStart.ATOMIC
                        val collectBlock = a5.LaunchedWork(channelFlow, null, 3)
                        val channel = s6.ChannelFactory.a(produceCapacity, overflow, null, 4)
                        val producerContext = db.Builders.newCoroutineContext(scope, flowContext)
                        val producer = fb.ProducerCoroutine(producerContext, channel)
                        producer.g0(start, producer, collectBlock)
                        // The scope is dropped before suspending, because resuming needs only the
                        // label.
                        firstArg = null
                        resumeLabel = 1
                        if (gb.FlowOperators.emitAll(collector, producer, true, this) === suspendMarker) return suspendMarker
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            7 -> {
                // Body 7 handles one camera list from firstArg. Every copy made by create shares
                // this Ref.BooleanRef, so the flag stays true until a first list has been handled
                // while monitoring is on.
                val isFirstSet = thirdArg as Ref.BooleanRef
                val presenceSource = secondArg as k2.PresenceSource
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val cameras = firstArg as List<*>
                        Log.d("PipePresenceSrc", "Flow emitted new camera set: " + cameras.joinToString())
                        // When the AtomicBoolean in presenceSource.h is false, the update is
                        // logged and dropped, and isFirstSet is left unchanged.
                        if (!(presenceSource.h as AtomicBoolean).get()) {
                            Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
                        } else if (!isFirstSet.element) {
                            presenceSource.d(cameras, null)
                        } else {
                            Log.i("PipePresenceSrc", "Handling first camera set, triggering fresh query.")
                            // The first list is not passed to presenceSource.d; instead the query
                            // from presenceSource.a() is awaited through s6.AwaitQuery.
                            val query = presenceSource.a()
                            resumeLabel = 1
                            if (s6.AwaitQuery.a(query, this) === suspendMarker) return suspendMarker
                            // Cleared after the query on both the direct path and the resumed path
                            // (branch 1), so a failing query leaves the flag true and the next
                            // list triggers another query.
                            isFirstSet.element = false
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        isFirstSet.element = false
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            8 -> {
                // Body 8 reads the current state on the context from dataStore.Z.c(). For a
                // p1.Data state it emits the value to the collector in firstArg, then moves on to
                // later states.
                val dataStore = thirdArg as p1.DataStore
                val collector: gb.Emitter
                val state: p1.State
                // Label 2 resumes after the first value was emitted, with the state and collector
                // saved in secondArg and firstArg.
                if (resumeLabel == 2) {
                    state = secondArg as p1.Data
                    collector = firstArg as gb.Emitter
                    result.getOrThrow()
                } else {
                    val read: Any?
                    when (resumeLabel) {
                        0 -> {
                            result.getOrThrow()
                            collector = firstArg as gb.Emitter
                            // Saved so that branch 1 can recover the collector after withContext
                            // suspends.
                            firstArg = collector
                            resumeLabel = 1
                            read = db.Builders.withContext(dataStore.Z.c(), p1.DataFlowStep(dataStore, null, 2), this)
                            if (read === suspendMarker) return suspendMarker
                        }
                        1 -> {
                            collector = firstArg as gb.Emitter
                            read = result.getOrThrow()
                        }
                        // Label 3 follows the final flow.z call, so resuming only finishes.
                        3 -> {
                            result.getOrThrow()
                            return Unit
                        }
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    state = read as p1.State
                    // Only a p1.Data state emits a value. p1.ReadException rethrows its stored throwable,
                    // p1.UnInitialized throws, and p1.Final finishes without emitting or collecting updates.
                    if (state is p1.Data) {
                        val value = state.b
                        // Both are saved before the value is emitted, and the label-2 branch at
                        // the top restores them after resumption.
                        firstArg = collector
                        secondArg = state
                        resumeLabel = 2
                        if (collector.f(value, this) === suspendMarker) return suspendMarker
                    } else {
                        if (state is p1.UnInitialized) {
                            throw IllegalStateException(
                                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            )
                        }
                        if (state is p1.ReadException) {
                            throw state.b
                        }
                        if (state is p1.Final) {
                            return Unit
                        }
                    }
                }
                // Keep emitting the values of later state changes.
                val stateFlow = dataStore.i0.Y as StateFlow<Any?>?
                val updates = p1.DataFlowStep(dataStore, null, 0)
                // The chain combines the p1.DataFlowStep updates with the StateFlow from
                // dataStore.i0.Y, filters them with a gb.WhilePredicate, maps them with an aa.Step
                // holding the first state, wraps the result in l0.DataFlow and ends with
                // p1.CollectorLeft for dataStore.
                val withState = r7.OperatorFlow(updates, stateFlow, 24, false)
                val distinctStates = r7.OperatorFlow(withState, gb.WhilePredicate(2, null, 1), 27, false)
                val stateMapper = aa.Step(state, null, 4)
                val mappedStates = r7.OperatorFlow(distinctStates, stateMapper)
                val dataFlow = l0.DataFlow(11, mappedStates)
                val onCompletion = p1.CollectorLeft(dataStore, null)
                val flow = r7.OperatorFlow(dataFlow, onCompletion, 23, false)
                // Both slots are cleared before the last call, because label 3 needs neither.
                firstArg = null
                secondArg = null
                resumeLabel = 3
                // A gb.ClosedCollector collector aborts with its stored exception instead of being collected
                // into.
                if (collector is gb.ClosedCollector) {
                    throw collector.X
                }
                if (flow.z(collector, this) === suspendMarker) return suspendMarker
                return Unit
            }

            9 -> {
                // Body 9 offers a p1.Update to the channel in dataStore.m0.e0. The update carries
                // the transform, a fresh db.DeferredValue, the state from dataStore.i0.M() and the
                // caller's coroutine context. The body then returns whatever ack.s gives,
                // suspending if needed.
                val dataStore = secondArg as p1.DataStore
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        val ack = db.DeferredValue()
                        val currentState = dataStore.i0.M()
                        val update = p1.Update(
                            thirdArg as Function2<Any?, Any?, Any?>?,
                            ack,
                            currentState,
                            scope.coroutineContext,
                        )
                        // Offer the update to the actor and wait for it to be handled.
                        val actor = dataStore.m0
                        // An fb.ClosedOffer result means the channel is closed. A null cause is replaced
                        // by a "closed normally" error. An fb.FailedOffer result fails the check below.
                        val offered = (actor.e0 as fb.BufferedChannel).g(update)
                        if (offered is fb.ClosedOffer) {
                            val cause = offered.a
                            throw cause ?: ClosedSendChannelException("Channel was closed normally")
                        }
                        if (offered !is fb.FailedOffer) {
                            // Only the offer that finds the counter in actor.f0 at 0 launches an
                            // a5.LaunchedWork in actor.Y's scope. Example: at 0 the work is
                            // launched and the counter becomes 1; the next offer sees 1 and
                            // launches nothing.
                            if (((actor.f0 as k2.Holder).Y as AtomicInteger).getAndIncrement() == 0) {
                                db.Builders.launch(actor.Y as CoroutineScope?, null, a5.LaunchedWork(actor, null, 9), 3)
                            }
                            resumeLabel = 1
                            // The body's result is whatever ack.s returns now, or delivers on
                            // resume at label 1.
                            return ack.s(this)
                        }
                        throw IllegalStateException("Check failed.")
                    }
                    1 -> return result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            10 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Bodies 10 and 11 take q.CameraGraph.m for the graph and call g with the
                        // list and trigger (h with the parameter and map in body 11). The job
                        // returned must be a db.DeferredValue, and its awaited value is returned.
                        val deferred: db.LaunchedJob =
                            q.CameraGraph.m(firstArg as q.CameraGraph?).g(secondArg as List<*>?, thirdArg as q.Trigger?)
                        resumeLabel = 1
                        return (deferred as db.DeferredValue).s(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            11 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val deferred: db.LaunchedJob =
                            q.CameraGraph.m(firstArg as q.CameraGraph?).h(secondArg as q.Parameter?, thirdArg as Map<*, *>?)
                        resumeLabel = 1
                        return (deferred as db.DeferredValue).s(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            12 -> {
                val requestQueue: q.RequestQueue
                val mutex: mb.MutexImpl
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Body 12 calls mutex.c on requestQueue.c, then polls requestQueue.e until
                        // it is empty. The finally block calls mutex.e(null) even if polling
                        // throws.
                        requestQueue = thirdArg as q.RequestQueue
                        mutex = requestQueue.c
                        // Saved so that branch 1 can restore both after mutex.c suspends.
                        firstArg = mutex
                        secondArg = requestQueue
                        resumeLabel = 1
                        if (mutex.c(this) === suspendMarker) return suspendMarker
                    }
                    1 -> {
                        requestQueue = secondArg as q.RequestQueue
                        mutex = firstArg as mb.MutexImpl
                        result.getOrThrow()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                try {
                    while (!requestQueue.e.isEmpty()) {
                        requestQueue.e.poll()
                    }
                } finally {
                    mutex.e(null)
                }
                return Unit
            }

            13 -> {
                var cameras: Iterator<*>
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Body 13 reads backend.g while holding the backend.f lock, then walks it,
                        // calling c on each u.ActiveCamera and logging a warning for each false.
                        // The iterator and the current camera live in firstArg and secondArg
                        // across each suspension.
                        val backend = thirdArg as u.CameraBackend
                        val activeCameras = synchronized(backend.f) {
                            backend.g
                        }
                        cameras = activeCameras.iterator()
                    }
                    1 -> {
                        val awaitedCamera = secondArg as u.ActiveCamera?
                        cameras = firstArg as Iterator<*>
                        // Resumed with that camera's Boolean; the loop then continues with the
                        // next camera from the saved iterator.
                        val closed = result.getOrThrow() as Boolean
                        if (!closed) {
                            Log.w("CXCP", "Failed to await closure from $awaitedCamera!")
                        }
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                while (cameras.hasNext()) {
                    val camera = cameras.next() as u.ActiveCamera
                    Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $camera")
                    firstArg = cameras
                    secondArg = camera
                    resumeLabel = 1
                    val closed = camera.c(this)
                    if (closed === suspendMarker) return suspendMarker
                    if (!(closed as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $camera!")
                    }
                }
                Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
                val cameraManager = (thirdArg as u.CameraBackend).d
                cameraManager.a.a.h.R(Unit)
                val closeAllRequest = u.CloseAllRequest()
                val closeAllDone = closeAllRequest.a
                // On fb.FailedOffer the error is logged and closeAllDone.R(Unit) is called, so the
                // request gets the same closeAllDone.s wait as a queued request would.
                if ((cameraManager.e.e as fb.BufferedChannel).g(closeAllRequest) is fb.FailedOffer) {
                    Log.e("CXCP", "Camera close all request failed!")
                    closeAllDone.R(Unit)
                }
                // Both slots are cleared before the final wait at label 2, whose branch only
                // finishes.
                firstArg = null
                secondArg = null
                resumeLabel = 2
                if (closeAllDone.s(this) === suspendMarker) return suspendMarker
                return Unit
            }

            14 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Body 14 runs the gb.CallbackFlow from the event source's f0 through z,
                        // with a gb.CameraEventCollector built from the id string and the
                        // receiver, and returns Unit when that call completes.
                        val events: hb.ChannelFlow = (firstArg as t8.CameraEventSource).f0 as gb.CallbackFlow
                        val collector = gb.CameraEventCollector(3, secondArg as String?, thirdArg as u.EventReceiver?)
                        resumeLabel = 1
                        if (events.z(collector, this) === suspendMarker) return suspendMarker
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            15 -> {
                // Body 15 passes the id and callback to H on firstArg's a and returns null. An
                // Exception, whether thrown there or delivered on resume at label 1, falls through
                // to the logging and error path below.
                val callback = thirdArg as u.OpenCallback?
                val cameraId = secondArg as String?
                lateinit var error: Exception
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val opener = (firstArg as u.DeviceManager).a
                            resumeLabel = 1
                            opener.H(cameraId, callback)
                            return null
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                        return null
                    } catch (e: Exception) {
                        error = e
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                Log.w("CXCP", "Failed to open " + t.CameraIds.b(cameraId), error)
                // A code of 0 from s6.OpenErrorCode.a sends nothing to the callback. Any other
                // code is wrapped in a u.CameraError with source CAMERA2_EXCEPTION and passed to
                // callback.b, so the callback must then be non-null.
                val errorCode = s6.OpenErrorCode.a(error)
                if (errorCode != 0) {
                    callback!!.b(null, u.CameraError(u.ErrorSource.CAMERA2_EXCEPTION, t.ErrorCode(errorCode), error, 2))
                }
                s6.OpenErrorCode.a(error)
                return null
            }

            else -> {
                // The default body serves a c8.ProcessingQueue: it launches pending items from
                // queue.f_3 oldest first, and only while currentJob is null.
                val queue = thirdArg as c8.ProcessingQueue
                val pending = queue.f_3 as ArrayDeque<Any?>
                val scope: CoroutineScope
                val currentJob: Ref.ObjectRef<Any?>
                val resumed: Boolean
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        scope = firstArg as CoroutineScope
                        currentJob = Ref.ObjectRef()
                        resumed = false
                    }
                    // Resumed from the select: scope and currentJob come back from the slots saved
                    // before it, and resumed makes the loop check the select's outcome first.
                    1 -> {
                        currentJob = secondArg as Ref.ObjectRef<Any?>
                        scope = firstArg as CoroutineScope
                        resumed = true
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                // Starts the oldest queued item when nothing is running; false if its job was already cancelled.
                fun startNextItem(): Boolean {
                    // An item stays in pending if its job is already cancelled. Example: with two
                    // items queued and no job, the first is launched and removed, and the second
                    // waits until currentJob is null again.
                    if (!pending.isEmpty() && currentJob.element == null) {
                        val item = pending.first()
                        val job = db.Builders.launch(scope, null, null, a5.LaunchedWork(queue, item, null, 17), 3)
                        if (job.isCancelled()) {
                            Log.i("CXCP", "Unable to process $item due to Job cancellation")
                            return false
                        }
                        pending.removeFirst()
                        currentJob.element = job
                    }
                    return true
                }

                var failure: Throwable? = null
                // Runs once; every break@processing lands on the call to c8.ProcessingQueue.g
                // below.
                processing@ do {
                    if (resumed) {
                        try {
                            result.getOrThrow()
                        } catch (e: CancellationException) {
                            // Cancellation of the scope ends processing quietly, leaving failure
                            // null. Any other throwable is recorded, passed to c8.ProcessingQueue.g and then
                            // rethrown.
                            Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                            break@processing
                        } catch (th: Throwable) {
                            failure = th
                            Log.e("CXCP", "Encountered exception during processing", th)
                            break@processing
                        }
                        if (!startNextItem()) break@processing
                    }
                    // Each round selects between the o() of the queue's channel and, while a job
                    // is held, that job's j(); afterwards startNextItem may launch the next item.
                    while (db.Builders.isActive(scope)) {
                        val selected: Any?
                        try {
                            val select = lb.Select(context)
                            select.f((queue.e as fb.BufferedChannel).o(), aa.Step(queue, null, 14))
                            val job = currentJob.element as db.LaunchedJob?
                            if (job != null) {
                                select.f(job.j(), l.JobFinished(currentJob, null, 4))
                            }
                            firstArg = scope
                            secondArg = currentJob
                            resumeLabel = 1
                            // Uses select.c if the select is already in the lb.Selected state and
                            // select.d otherwise; either may suspend, after which label 1
                            // re-enters through the resumed path.
                            selected = if (lb.Select.g0.get(select) is lb.Selected) select.c(this) else select.d(this)
                        } catch (e: CancellationException) {
                            Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                            break@processing
                        } catch (th: Throwable) {
                            failure = th
                            Log.e("CXCP", "Encountered exception during processing", th)
                            break@processing
                        }
                        if (selected === suspendMarker) return suspendMarker
                        if (!startNextItem()) break@processing
                    }
                } while (false)
                // Runs on every exit except suspension. failure is null after cancellation, when
                // the scope is no longer active, or when startNextItem returns false.
                c8.ProcessingQueue.g(queue, failure)
                if (failure != null) {
                    throw failure
                }
                // Returns null when processing ends without a recorded failure.
                return null
            }
        }
    }
}
