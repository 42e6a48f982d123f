package app.menu

import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The auth screen's button click (EditFieldBinding source 4): registers the typed code.
 */
class SubmitInputTask(
    private val viewModel: IxviNixAuthViewModel,
    private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.register()
        return Unit
    }
}
