package app.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async as asyncBuilder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch as launchBuilder

/**
 * Starts coroutine blocks written as explicit suspend-lambda classes (Function2 of scope and
 * continuation). The trailing mask is the default-argument mask of the coroutine builders:
 * bit 1 means "no context given", bit 2 means "default start".
 */
object CoroutineLauncher {
    @Suppress("UNCHECKED_CAST")
    private fun <T> body(block: Function2<*, *, *>) = block as suspend CoroutineScope.() -> T

    private fun context(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun start(start: Any?, mask: Int): CoroutineStart =
        if (mask and 2 != 0 || start !is CoroutineStart) CoroutineStart.DEFAULT else start

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launchBuilder(context(context, mask), start(start, mask), body<Unit>(block))

    @JvmStatic
    fun launchWithDefaults(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        scope.asyncBuilder(context(context, mask), start(start, mask), body<Any?>(block))

    /** Runs the block in a child scope of the caller and returns its result. */
    suspend fun runInScope(block: Function2<*, *, *>): Any? = coroutineScope(body<Any?>(block))

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun fromExecutor(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
