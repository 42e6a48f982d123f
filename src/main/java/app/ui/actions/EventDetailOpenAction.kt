/*
 * Opens an event's detail page in the popup web view by building the mobile detail path from the
 * view model's web front URL, turning the event's campaign-tagged query params into a Bundle, and
 * posting a move action for the popup web view fragment over the event bus.
 */
package app.ui.actions

import android.os.Bundle
import app.core.BundleFactory
import app.core.QueryParamsBuilder
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.event.EventContentModel

suspend fun openEventDetail(
    event: EventContentModel,
    campaignValue: String,
    viewModel: HomeViewModel
) {
    val eventId = event.eventId
    val queryParams = event.putCampaignValue(campaignValue).eventQueryParams()
    val path = viewModel.webviewUrlConfiguration.webFrontUrl.eventDetailMobile(eventId)
    val eventDetailBundle = Pair<String, String?>("extra_url", path)
    // When eventQueryParams returns null, the pair is still passed on with a null Bundle rather
    // than being dropped.
    val queryParamsBundle = Pair<String, Bundle?>(
        "extra_query_params",
        queryParams?.let { QueryParamsBuilder.toBundle(it) }
    )
    EventBus.post(
        MoveAction(
            R.id.popupWebViewFragment,
            BundleFactory.of(
                eventDetailBundle,
                queryParamsBundle
            )
        )
    )
}
