package e3

import java.util.concurrent.Executor

// Runs each command at once (kind 1).
@Suppress("UNUSED_PARAMETER")
class DirectExecutor(kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
