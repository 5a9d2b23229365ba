// Stand-in for the window backend: a test reports layouts (c) to the listeners registered for an activity.
package d5

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer

@Suppress("UNUSED_PARAMETER")
class WindowBackend {
    @JvmField val a = LinkedHashMap<Consumer<Any?>, Executor>()

    fun a(activity: Activity?, executor: Executor, listener: Consumer<Any?>) {
        a[listener] = executor
    }

    fun b(listener: Consumer<Any?>) {
        a.remove(listener)
    }

    fun c(layout: Any?) {
        for ((listener, executor) in a) executor.execute { listener.accept(layout) }
    }
}
