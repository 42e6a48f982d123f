package app.developer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch-block form of [emitTextSignal] (TermsActionCollector case 1): emits [text] on the
 * view model's textFlow. The continuation slot of the decompiled lambda is unused.
 */
fun EmitTextSignal(
    viewModel: DeveloperMenuViewModel,
    text: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { emitTextSignal(viewModel, text) }
