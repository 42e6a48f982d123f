/*
 * Handles a treatment event click: logs the attribution event with the event's properties, then
 * posts a move action that opens the event's detail page by URL.
 */
package app.analysis

import app.ui.logAttributionEvent
import app.core.BundleFactory
import app.core.QueryParamsBuilder
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel

fun TreatmentEventCoroutine(viewModel: BrisaVelViewModel, event: EventContentModel) {
    val args = args@{
        val keys = AttributionKeys.LAP_TreatmentEventClick
        val commonProperty = event.attributionCommonEventProperty
        val exceptBrazeProperty = event.attributionExceptBrazeEventProperty
        return@args viewModel.logAttributionEvent(keys, commonProperty, exceptBrazeProperty, false)
    }
    val first = args
    val args2 = args2@{
        val eventId = event.eventId
        val queryParams = event.eventQueryParams()
        val url = viewModel.webviewUrlConfiguration.webFrontUrl.eventDetailMobile(eventId)
        // The bundle carries the detail URL and the query params converted to a bundle, or null
        // when the event has none; the numeric destination id is passed as it stands.
        return@args2 EventBus.post(
            MoveAction(
                2131361972,
                BundleFactory.create(
                    "extra_url" to url,
                    "extra_query_params" to queryParams?.let(QueryParamsBuilder::toBundle)
                )
            )
        )
    }
    val second = args2
    first()
    second()
}
