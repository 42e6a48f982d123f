package app.explore

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.domain.model.template.HospitalStatTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.ui.component.explore.LocationCard
import jalvitro.mobile.ui.component.explore.LocationCardType
import jalvitro.mobile.ui.component.explore.LocationEventHospitalCell
import kotlinx.coroutines.launch

/**
 * The hospital cell of a near-tab card under the names the near loader gives its parts: the
 * hospital is the cell's template and its stats the cell's stats.
 */
fun LocationEventHospitalCell(
    type: LocationCardType,
    data: HospitalContent,
    hospitalEvents: HospitalStatTemplate?,
    onClickHospital: (HospitalContent) -> Unit
): LocationEventHospitalCell = LocationEventHospitalCell(
    locationCardType = type,
    template = data,
    hospitalStat = hospitalEvents,
    onClick = onClickHospital
)

/**
 * A near-tab card under the loader's names: the card's list is its event cells, the favorite tap
 * toggles the hospital scrap, and the visible range goes to the impression callback.
 */
fun LocationCard(
    index: Int,
    type: LocationCardType,
    data: HospitalContent,
    itemManager: DiffListManager,
    onClickHospital: (HospitalContent) -> Unit,
    recycledViewPool: RecyclerView.RecycledViewPool,
    hasAccessToken: Boolean?,
    onClickFavorite: () -> Unit,
    onSubmitPasskey: (IntRange) -> Unit
): LocationCard = LocationCard(
    index = index,
    locationCardType = type,
    item = data,
    eventCell = itemManager,
    onClick = onClickHospital,
    recycledViewPool = recycledViewPool,
    hasAccessToken = hasAccessToken,
    onClickScrap = onClickFavorite,
    impressionCallBack = onSubmitPasskey
)

/** A hospital tap on a near-tab card opens the hospital's detail page. */
fun ExploreViewModel.onClickHospital(content: HospitalContent) = openHospitalDetail(content)

/**
 * The scrap tap on a near-tab card: logged-out users go to login; otherwise the hospital's scrap
 * state is flipped (a missing hospital id is sent as -1).
 */
fun ExploreViewModel.onClickFavorite(content: HospitalContent) {
    if (!userInfo.hasAccessToken) {
        showLoginRequired()
        return
    }
    val newVal = !content.isScrap.value
    val hospitalId = content.hospital?.id ?: -1L
    viewModelScope.launch { HospitalScrapToggler(this@onClickFavorite, hospitalId, newVal, content).toggle() }
}

/**
 * The visible event range of a near-tab card is stored on the first card showing that hospital
 * (RefreshLocationCardRange does the same and then tracks the events' impressions).
 */
fun ExploreViewModel.onSubmitPasskey(content: HospitalContent, range: IntRange) {
    val card = nearCardItems.currentList().filterIsInstance<LocationCard>().firstOrNull { it.item == content }
    card?.visibleIndexRange?.value = range
}
