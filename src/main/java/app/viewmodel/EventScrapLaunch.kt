package app.viewmodel

import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The view model ClickActionLambda kind 12 toggles an event's scrap on: it reads userInfo,
 * navigateToLogin and launches the scrap job below, which is EventScrapViewModel's.
 */
typealias ReviewDetailViewModelHolder = EventScrapViewModel

/**
 * Launch block `EventScrapViewModel(vm, content, isScrap, null)` (ClickActionLambda kind 12):
 * sends the scrap (or unscrap) request for [content] and brings its isScrapState in line with the
 * reply, as [ScrapEventToggler] does.
 */
@Suppress("UNUSED_PARAMETER")
fun EventScrapViewModel(
    viewModel: EventScrapViewModel,
    content: EventContentModel,
    isScrap: Boolean,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    ScrapEventToggler(viewModel, content, isScrap).toggle()
}
