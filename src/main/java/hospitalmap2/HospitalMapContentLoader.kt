/*
 * Builds the hospital map list shown on screen. It fetches hospital maps for the content's
 * hospital ids and converts them. Then, one hospital at a time, it requests that hospital's
 * recommended sales events and wraps them in a card that holds its own diffed list of event cells.
 * The cards are sorted and submitted to the view model's hospital list manager, and the loading
 * type is updated. When at least one card exists, a short-lived expand-bottom-sheet event is
 * emitted.
 */
package hospitalmap2

import app.api.HospitalMapRepository
import binding.BindableItem
import app.list.DiffListManager
import app.listsheet.ActionCallback
import app.sorting.SortComparator
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.hospital.HospitalMapEvent
import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import ui.hospital.card.HospitalWithEventsCard
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import kotlinx.coroutines.delay
import app.search2.submitList

class HospitalMapContentLoader(
    private val viewModel: HospitalMapViewModel,
    private val content: HospitalMapContent,
) {
    suspend fun load() {
        val ids: List<Long> = content.hospitalContent.hospitalIds
        val result: Result<PayloadHospitalMap> =
            viewModel.hospitalMapSource.fetchHospitalMaps(ids)
        // A failed map fetch ends the load silently, leaving the hospital list and listLoadingType
        // as they were.
        if (result.isFailure) return
        val payloadHospitalMap: PayloadHospitalMap = result.getOrThrow()
        val hospitalList = DataModelMapper.convert(
            payloadHospitalMap,
            viewModel.settings.locale(),
            viewModel.config.region
        )
        val cards: ArrayList<HospitalWithEventsCard> =
            ArrayList(hospitalList.size)
        for (hm in hospitalList) {
            // Every converted hospital map must carry a hospital; a null one throws here and
            // aborts the whole load.
            val hospitalId: Long = hm.hospital!!.id
            // Read on each pass and cast to HospitalMapState, so every hospital's event request
            // uses the current query keyword, which may be null.
            val query: String? = (viewModel.queryState.value as HospitalMapState).queryKeyword
            val request = HospitalMapEvent.RQ(
                hospitalId,
                query
            )
            val hospitalEventResponse =
                (viewModel.repositoryHolder.value as HospitalMapRepository).api.recommendsSalesEventByHospital(
                    request.id,
                    request.query
                )
            // Only reading and parsing the response sits inside the try. A non-200 response still
            // yields events if its error body parses as a RecommendsEvent, and any exception gives
            // null for this hospital instead of aborting the loop.
            val recommendsEvent = try {
                if (hospitalEventResponse.code() == 200) hospitalEventResponse.body() else
                    hospitalEventResponse.errorBody()?.string()?.let {
                        Gson().fromJson(it, Home.RecommendsEvent::class.java)
                    }
            } catch (e: Exception) {
                null
            }
            val eventsPayload: PayloadEventMap? = recommendsEvent?.payload
            val eventContentModels = DataModelMapper.convertEventItem(
                eventsPayload,
                viewModel.config.region
            )
            val eventCells: ArrayList<EventMediumVerticalCellWithBorderCell> =
                ArrayList(eventContentModels.size)
            for (emc in eventContentModels) {
                eventCells.add(
                    EventMediumVerticalCellWithBorderCell(
                        eventContent = emc,
                        clickFn = viewModel::onClickEvent,
                        accessFn = viewModel.accessInfo().hasAccessToken,
                        clickHospital = null,
                        actionCallback = EventCardClickAction(
                            viewModel,
                            emc,
                            1
                        )
                    )
                )
            }
            val eventListManager: DiffListManager =
                DiffListManager(HashDiffItemCallback())
            // Each card owns a separate list manager, prefilled with that hospital's cells before
            // the card is built.
            eventListManager.submitList(eventCells as List<BindableItem?>?, null)
            cards.add(
                HospitalWithEventsCard(
                    hospitalContent = hm,
                    clickFn = viewModel::onClickHospital,
                    clickEventFn = viewModel::onClickEvent,
                    loadMoreHospitalEventsFn = viewModel::onLoadMoreHospitalEvents,
                    pageable = eventsPayload?.pageable,
                    eventCells = eventListManager,
                    actionCallback = ActionCallback(
                        3,
                        viewModel,
                        hm
                    )
                )
            )
        }
        // Both sorts are stable, so the second comparator decides the final order and the first
        // only orders cards the second treats as equal.
        val updatedList = cards
            .sortedWith(SortComparator(10))
            .sortedWith(SortComparator(11))
        viewModel.hospitalListManager.submitList(
            updatedList, null
        )
        // There is one card per converted hospital, so an empty conversion gives EMPTY and any
        // hospital gives LOADED.
        viewModel.listLoadingType.value = if (hospitalList.isNotEmpty()) {
            ListLoadingType.LOADED
        } else {
            ListLoadingType.EMPTY
        }
        // With no cards, the bottom sheet is not asked to expand.
        if (updatedList.isEmpty()) return

        // Pauses 50 ms after submitting the list before the expand event is emitted.
        delay(50)
        val single = viewModel.singleEvent
        // Setting the event and then clearing it makes it a one-shot signal; only observers
        // notified of the first assignment see it.
        single.value =
            HospitalMapSingleEvent(HospitalMapEventType.EXPAND_BOTTOMSHEET, null)
        single.value = null
    }
}
