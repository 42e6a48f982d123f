package reservation

import app.coroutines.CoroutineLauncher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [CoroutineLauncher.launch] for blocks written as Kotlin suspend function classes (as
 * brisavel.BrisaVelCoroutine, ClickActionDispatcher kind 12) rather than explicit Function2
 * suspend-lambda classes. The mask has the same meaning: bit 1 "no context given", bit 2
 * "default start".
 */
fun CoroutineLauncher.launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Any?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
): Job = scope.launch(
    if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
    if (mask and 2 != 0 || start !is CoroutineStart) CoroutineStart.DEFAULT else start,
    block,
)
