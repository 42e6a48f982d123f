/*
 * Fetches the next page of a hospital card's events from the map service using the card's pageable
 * cursor. A 200 response uses its body; any other response has its error body parsed with Gson.
 * The payload is mapped into bordered event cells that call the view model's click and scrap
 * handlers, and then the new cursor is saved and the cells are added to the card.
 */
package hospitalmap2

import ui.hospital.card.HospitalWithEventsCard as HospitalWithEventsCardModel
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/** Loads the card's next page of recommended events and appends them to its event cells. */
suspend fun loadMoreRecommendedEvents(card: HospitalWithEventsCardModel, viewModel: HospitalMapViewModel) {
    // A missing or empty next cursor means there is no further page, so the function returns
    // without sending a request.
    val next = card.pageable?.next ?: return
    if (next.isEmpty()) return

    val repository = viewModel.recommendsByHospitalNextUseCase.repository
    val response = repository.hospitalMapService.recommendsSalesEventByHospitalNext(next)

    val pagedEvent: Home.RecommendsEvent? = try {
        if (response.code() == 200) {
            response.body()
        } else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
        }
    } catch (e: Exception) {
        // Any read or parse failure becomes null, and the function continues with null instead of
        // throwing.
        null
    }

    val newModels: List<EventContentModel> =
        DataModelMapper.convertEventItem(pagedEvent?.payload, viewModel.appState.scrapStates)
    val newCells = newModels.map { model ->
        EventMediumVerticalCellWithBorderCell(
            item = model,
            onClick = viewModel::onClickEvent,
            hasAccessToken = viewModel.loginRequiredState().hasAccessToken,
            onClickScrap = { EventCardClickAction(viewModel, model, 3).invoke() }
        )
    }

    // The cursor is replaced even after a failed response, where it becomes null, so the next call
    // stops at the cursor check.
    card.pageable = pagedEvent?.payload?.pageable
    // The new cells go after the existing ones, which stay where they are.
    card.eventCells.submitList(card.eventCells.currentList() + newCells, null)
}
