package app.refund

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refund result screen's confirm button job (FragmentRefundResultBinding.handleClick launches it in the view
 * model's scope): sends the view model's one result event, as its title bar's back button does.
 */
class ButtonClickTask(private val viewModel: RefundResultViewModel) : suspend (CoroutineScope) -> Unit {
    /** The binding's form: view model and a (null) completion. */
    constructor(viewModel: RefundResultViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        ViewModelEventEmitter(viewModel)()
    }
}
