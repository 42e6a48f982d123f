package app.viewmodel2

import app.deeplink.AppNavigator
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch block `EventContentJob(viewModel, model, null)` (CallbackAdapter kind 7): an event cell's
 * click on the skin log's image view opens the event's detail page, as the other event lists
 * (IxviNixDetailViewModel.onClickEvent) do. No evidence beyond CallbackAdapter kind 7 for more.
 */
@Suppress("UNUSED_PARAMETER")
fun EventContentJob(
    viewModel: IxviNixImageViewModel,
    model: EventContentModel,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    AppNavigator.openWebPage(
        viewModel.webviewUrlConfiguration.webFrontUrl.eventDetailMobile(model.eventId),
        extraParam = model.eventQueryParams()
    )
}
