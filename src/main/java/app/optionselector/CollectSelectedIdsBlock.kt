package app.optionselector

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The option sheet's confirm button (CardListButtonBinding), launched in the view model's scope:
 * runs [collectSelectedIds]. The continuation argument of the compiled-lambda form is not used.
 */
class CollectSelectedIds(
    private val viewModel: OptionSelectorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectSelectedIds()
}
