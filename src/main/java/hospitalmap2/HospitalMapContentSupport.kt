package hospitalmap2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.HospitalMapRepository
import app.devtools.ActionDispatcher
import app.list.DiffListManager
import app.listsheet.ActionCallback
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.ui.actions.ReviewCallbackFunction
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import app.usecase.HospitalDetailsUseCase
import jalvitro.mobile.domain.model.MetasMap
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalClusterContent
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.location.LocationModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.hospital.card.HospitalWithEventsCard

/*
 * Members HospitalMapContentLoader (the marker tap's card loader) reads on the map screen's
 * view model and its models, under the names it uses.
 */

/** The map screen's single events under the name the loader uses. */
typealias HospitalMapEventType = MapEventType

/** The ids of the hospitals a tapped cluster holds. */
val HospitalClusterContent.hospitalIds: List<Long> get() = getHospitalIds()

/** The saved (user's) location the hospitals' distances are measured from. */
fun UserSession.locale(): LocationModel = getSavedLocation()

/** The app state as the loader's config: its metas are the region/scrap data the mappers take. */
val HospitalMapViewModel.config: ApplicationStateManager get() = appState

/** The metas map the DataModelMapper converters take (as the view model's own loads pass it). */
val ApplicationStateManager.region: MetasMap? get() = scrapStates

/** The map's query state (keyword, location, zoom). */
val HospitalMapViewModel.queryState: StateFlow<HospitalMapState> get() = query

/** The hospital-map repository the per-hospital recommended events are asked from. */
val HospitalMapViewModel.repositoryHolder: Lazy<HospitalMapRepository>
    get() = lazyOf(recommendsByHospitalNextUseCase.repository)

/** Login state: the cells read hasAccessToken from it. */
fun HospitalMapViewModel.accessInfo() = createLoginRequiredState()

/** The centre list of the map screen (hospital cards; LoadMoreRecommendedEventsByLocation reads its last one). */
val HospitalMapViewModel.hospitalListManager: DiffListManager get() = eventListManager

/** The centre list's loading state. */
val HospitalMapViewModel.listLoadingType: MutableLiveData<ListLoadingType> get() = listLoadingLiveData

/** The hospitals' details for [ids] (the detail-list request takes them comma-joined). */
suspend fun HospitalDetailsUseCase.fetchHospitalMaps(ids: List<Long>): Result<PayloadHospitalMap> =
    fetchHospitalDetails(ids.map { it.toString() }).map { it as PayloadHospitalMap }

/** A hospital card's click: opens the hospital's detail page and logs it (ActionDispatcher kind 14). */
fun HospitalMapViewModel.onClickHospital(item: HospitalContent) {
    ActionDispatcher(1, this, HospitalMapViewModel::class.java, "onClickHospital",
        "onClickHospital(Ljalvitro/mobile/domain/model/ui/hospital/HospitalContent;)V", 0, 14).invoke(item)
}

/** A hospital card's "more events": loads that card's next page of recommended events. */
fun HospitalMapViewModel.onLoadMoreHospitalEvents(item: HospitalContent) {
    val card = eventListManager.currentList().filterIsInstance<HospitalWithEventsCard>()
        .firstOrNull { it.template == item } ?: return
    viewModelScope.launch { loadMoreRecommendedEvents(card, this@onLoadMoreHospitalEvents) }
}

/**
 * A hospital card of the map's centre list, built from the loader's arguments: the card's own
 * click slots are the bound references of the same jobs (hospital click = kind 14, event click =
 * clickItem), and [actionCallback] (ActionCallback kind 3) gets the card's visible event range
 * for the impression log.
 */
@Suppress("UNUSED_PARAMETER")
fun HospitalWithEventsCard(
    hospitalContent: HospitalContent,
    clickFn: (HospitalContent) -> Unit,
    clickEventFn: (Int, EventMediumVerticalCellWithBorderCell) -> Unit,
    loadMoreHospitalEventsFn: (HospitalContent) -> Unit,
    pageable: PageableTemplate?,
    eventCells: DiffListManager,
    actionCallback: ActionCallback,
): HospitalWithEventsCard {
    val viewModel = actionCallback.owner as HospitalMapViewModel
    lateinit var card: HospitalWithEventsCard
    card = HospitalWithEventsCard(
        template = hospitalContent,
        onClick = ActionDispatcher(1, viewModel, HospitalMapViewModel::class.java, "onClickHospital",
            "onClickHospital(Ljalvitro/mobile/domain/model/ui/hospital/HospitalContent;)V", 0, 14),
        eventCells = eventCells,
        onClickEventCard = ReviewCallbackFunction(2, viewModel, HospitalMapViewModel::class.java, "clickItem",
            "clickItem(Lapp/ui/cell/EventMediumVerticalCellWithBorderCell;)V", 0, 4),
        onLoadMore = loadMoreHospitalEventsFn,
        pageable = pageable,
        impressionCallBack = { actionCallback.invoke(card.visibleIndexRange.value) },
    )
    return card
}
