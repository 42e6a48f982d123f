package menu

import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block (`suspend CoroutineScope.() -> Unit` in its JVM form, as CoroutineLauncher takes
 * it) that reservation.ClickActionDispatcher kind 8 launches on the skin-log auth code screen's view
 * model right before it closes the screen. What it runs has no evidence beyond that site (nothing
 * builds kind 8): it completes at once and leaves the view model as it is.
 */
class MenuCoroutine(
    private val viewModel: IxviNixAuthViewModel,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the dispatcher builds; the continuation is unused. */
    constructor(viewModel: IxviNixAuthViewModel, continuation: Continuation<*>?) : this(viewModel)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
