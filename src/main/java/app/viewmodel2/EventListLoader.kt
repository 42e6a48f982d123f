/*
 * Fetches the recommended events for the view model's hospitalId and turns them into a titled
 * vertical list of event cells, or into an empty cell model when there are none.
 */
package app.viewmodel2

import app.home.cards.ItemDiffCallback
import app.ui.cell.EventLargeVerticalCell
import app.adapter.createDiffListManager
import app.lorvora.IxviNixEmptyCellModel
import app.lorvora.IxviNixTitleVerticalCell

// Builds the section of events recommended for the skin log's hospital.
class EventListLoader(private val viewModel: HospitalViewModel) {
    suspend fun load(): Any {
        val response = viewModel.hospitalEventFetcher.fetchRecommendedHospitalEvents(viewModel.ixviNix.hospitalId)
        val events = response.getOrNull()
        // A failed fetch and an empty list both give IxviNixEmptyCellModel.EMPTY, so the caller
        // cannot tell them apart.
        if (events.isNullOrEmpty()) return IxviNixEmptyCellModel.EMPTY
        val header = viewModel.resourceManager.getString(2132019037)
        // Each cell gets a ClickActionLambda with index 0 and its own event, so its scrap toggle
        // acts on that event.
        val items = events.map { event ->
            EventLargeVerticalCell(
                -1,
                event,
                true,
                viewModel::onClickEventItem,
                null,
                viewModel.accountState().hasAccessToken,
                ClickActionLambda(0, viewModel, event),
                80
            )
        }
        return IxviNixTitleVerticalCell(
            header,
            createDiffListManager(ItemDiffCallback(), items, null)
        )
    }
}
