package brisavel

import app.analysis.BrisaVelViewModel
import app.deeplink.AppNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The "more events" click of the analysis result's recommended-treatment events card
 * (ClickActionDispatcher kind 12): opens the keyword search of the treatment [text] on its event
 * tab, as the treatment-name click of [viewModel] does. No evidence beyond that card for more.
 */
class BrisaVelCoroutine(
    private val viewModel: BrisaVelViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppNavigator.openKeywordSearch(text, "EVENT", null)
    }
}
