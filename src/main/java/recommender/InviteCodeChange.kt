package recommender

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block (`suspend CoroutineScope.() -> Unit` in its JVM form, as CoroutineLauncher takes
 * it) that ScreenTitleBarBinding launches on each text change of the invite-code field: the typed
 * [text] becomes the view model's invite code (as ClearInviteCodeCoroutine does: null becomes "").
 */
class InviteCodeChange(
    private val viewModel: RecommenderViewModel,
    private val text: CharSequence?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the binding builds; the continuation is unused. */
    constructor(viewModel: RecommenderViewModel, text: CharSequence?, continuation: Continuation<*>?) : this(viewModel, text)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.inviteCodeState.emit(text?.toString() ?: "") }.startCoroutineUninterceptedOrReturn(completion)
}
