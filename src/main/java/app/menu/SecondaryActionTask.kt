package app.menu

import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The auth screen's caption click (EditFieldBinding source 1): shows the screen's info text
 * (its bottom sheet item) in a one-button dialog. No evidence beyond EditFieldBinding.
 */
class SecondaryActionTask(
    private val viewModel: IxviNixAuthViewModel,
    private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.showOneButtonDialog(message = viewModel.bottomSheetItem.title)
        return Unit
    }
}
