/*
 * Loads recent events into an EventListViewModel's content holder. The suspend block calls the
 * recent-event API, takes either the 200 body or the error body parsed by Gson as Event.RS, and on
 * a SUCCESS code replaces the holder's items with event cells, or with one empty-result card. Any
 * other code shows its message in a one-button dialog; a null result shows the HTTP message.
 */
package app.mypage

import app.ui.cell.EventLargeVerticalCell
import com.google.gson.Gson
import jalvitro.mobile.R as ResR
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.event.Event
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block to run in a CoroutineScope.
 */
internal fun recentEventsLoader(
    viewModel: EventListViewModel
): suspend CoroutineScope.() -> Unit = {
    val response = viewModel.recentlyEventUseCase.repository.api.recentlyEvent()

    val rs = try {
        // A non-200 response is still read, so a JSON error body can carry its own code and
        // message.
        if (response.code() == 200) response.body() else response.errorBody()?.string()
            ?.let { json -> Gson().fromJson(json, Event.RS::class.java) }
    } catch (e: Exception) {
        // A read or parse failure becomes null and falls through to the HTTP-message dialog.
        null
    }


    if (rs != null) {
        if (rs.code == "SUCCESS") {
            viewModel.apply {
                // Clearing first makes each load replace the list rather than append to it.
                contentHolder.items.clear()
                val items = DataModelMapper.convertEventItem(
                    rs.payload, appState.listing
                )
                if (items.isEmpty()) {
                    contentHolder.items.add(
                        EmptyContentCard(
                            title = resourceManager.getString(
                                ResR.string.empty_recent_event_result
                            )
                        )
                    )
                } else {
                    // Only the last cell gets true, e.g. with 3 items only index 2.
                    val eventItems = items.mapIndexed { index, item ->
                        EventLargeVerticalCell(
                            -1,
                            item,
                            items.lastIndex == index,
                            ::onClickEvent,
                            hasAccessToken = this.getUserSession().hasAccessToken,
                            onClickTalk = {
                                onClickTalk(item)
                            }
                        )
                    }
                    contentHolder.items.addAll(eventItems.toMutableList())
                }
                // Runs after either branch, so the empty card or the event cells are shown.
                contentHolder.refresh()
            }
        } else {
            viewModel.showOneButtonDialog(message = rs.message)
        }
    } else {
        viewModel.showOneButtonDialog(message = response.message())
    }
}
