/*
 * Appends the next page of location-based recommended events to the card at the end of the event
 * list. It runs only when that last item is a RecommendEventCard and the stored pageable has a
 * non-empty next token. It fetches the page, tolerating error bodies the same way, maps the events
 * to cells and stores the new pageable. It then appends the cells to the card's existing list.
 */
package hospitalmap2

import app.api.HospitalMapRepository
import app.logging.Logger2
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.network.home.Home
import ui.hospital.card.RecommendEventCard
import app.ui.cell.EventMediumVerticalCellWithBorderCell

class LoadMoreRecommendedEventsByLocation(
    private val viewModel: HospitalMapViewModel,
) {
    suspend fun load() {
        val targetItem = viewModel.eventListManager.currentList().lastOrNull()
        // Paging applies only when the list ends with a recommendation card; otherwise nothing is
        // fetched.
        if (targetItem == null || targetItem !is RecommendEventCard) return
        val requiredPageable = viewModel.pageable?.next
        // A null or empty next token means there is no further page to request.
        if (requiredPageable == null || requiredPageable.isEmpty()) return
        val holder = viewModel.recommendsByLocationNextUseCase
        val repo = holder.repository as HospitalMapRepository
        val response =
            repo.api.recommendsSalesEventsByLocationNext(requiredPageable)
        val data = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, Home.RecommendsEvent::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }
        // A null payload, from a parse failure or missing body, also clears the stored pageable
        // below, so later calls stop at the next-token check.
        val payload: PayloadEventMap? = data?.payload
        // contentModel
        val eventsContentModel = DataModelMapper.convertEventItem(
            payload,
            viewModel.appState.scrapStates
        )
        // viewModel of event list
        val eventListManager = eventsContentModel.map { eventContent ->
            EventMediumVerticalCellWithBorderCell(
                eventContent,
                viewModel::onClickEvent,
                hasAccessToken = viewModel.createLoginRequiredState().hasAccessToken,
                attributionKeys = null, onClickScrap = { EventCardClickAction(
                    viewModel, eventContent,
                    2
                ).invoke() }
            )
        }
        // contentModel paging
        viewModel.pageable = payload?.pageable

        (targetItem.eventCells).submitList(targetItem.eventCells.currentList().plus(eventListManager), null)
        // Logs the card's cell count after the append, the old count plus the new page's cells.
        Logger2.log { targetItem.eventCells.currentList().size.toString() }
    }
}
