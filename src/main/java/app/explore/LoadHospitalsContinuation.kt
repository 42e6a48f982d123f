/*
 * Loads one page of nearby hospitals and uses radiusHospitalRequest.next as a cursor. A null
 * cursor requests the first page with a loading indicator, a non-empty one requests the following
 * page, and an empty one means there is nothing left. Each hospital becomes a LocationCard whose
 * own DiffListManager holds a header cell followed by that hospital's recommended events. The
 * cursor is rewritten after every successful response, so calls must run one after another for
 * paging to advance. Results replace or extend nearCardItems.
 */
package app.explore

import app.api.ExploreRepositoryImpl

import androidx.lifecycle.viewModelScope
import app.list.DiffListManager
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.explore.RadiusHospital
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.explore.LocationCard
import jalvitro.mobile.ui.component.explore.LocationCardType
import jalvitro.mobile.ui.component.explore.LocationEventHospitalCell
import kotlinx.coroutines.launch

suspend fun ExploreViewModel.loadHospitals(append: Boolean) {
    // An empty cursor means the last page has already been loaded.
    val current = radiusHospitalRequest.next
    if (current != null && current.length == 0) return
    // Only follow-up pages clear permissionDenied and initialFlag, and only the first page shows
    // the loading indicator.
    val response = if (radiusHospitalRequest.next != null) {
        permissionDenied.value = false; initialFlag.value = false
        (radiusHospitalMoreUseCase.repository as ExploreRepositoryImpl).getRadiusHospitalList(radiusHospitalRequest)
    } else {
        showLoading()
        (radiusHospitalUseCase.repository as ExploreRepositoryImpl).getRadiusHospitalDetail(radiusHospitalRequest)
    }
    val body = try {
        if (response.code() == 200) response.body() else response.errorBody()?.string()?.let {
            Gson().fromJson(
                it,
                RadiusHospital.RS::class.java
            )
        }
    } catch (e: Exception) {
        null
    }

    // Every early exit calls hideLoading so the indicator shown for a first page is not left on
    // screen.
    if (body == null) {
        hideLoading(); return
    }
    if (body.code != "SUCCESS") {
        nearCardEvents.value = true; hideLoading(); return
    }

    val payload = body.payload
    val pageable = payload.pageable
    // If the payload has no pageable, next becomes null, so the next call starts again from the
    // first page.
    radiusHospitalRequest = radiusHospitalRequest.copy(
        sortType = sortOptions.value?.type,
        next = pageable?.next
    )

    // Uses the live location when there is one, otherwise the saved one.
    val hospitals = DataModelMapper.convert(
        payload = payload,
        locationModel = location.value ?: pref.getSavedLocation(),
        metasMap = appState.thumbnailSize
    )
    if (hospitals.isEmpty()) {
        // The empty state shows on a fresh load, or on an append to an empty list; appending
        // nothing to 4 existing cards leaves it false.
        nearCardEvents.value = !append || nearCardItems.currentList().isEmpty()
        hideLoading(); return
    }
    val newItems = hospitals.mapIndexed { i, hospital ->
        val type = LocationCardType.EXPLORE
        val manager = DiffListManager(HashDiffItemCallback())
        val top = LocationEventHospitalCell(
            type = type,
            data = hospital,
            hospitalEvents = hospital.hospitalStat,
            onClickHospital = ::onClickHospital
        )
        // A hospital without an id asks for recommendations with -1.
        val id = hospital.hospital?.id ?: -1L
        // Runs once per hospital, in order, before any card is submitted.
        val recommend = fetchRecommendEvents(id)
        manager.submitList(listOf(top) + recommend)
        LocationCard(
            index = i,
            type = type,
            data = hospital,
            itemManager = manager,
            onClickHospital = ::onClickHospital,
            recycledViewPool = recycledViewPool,
            hasAccessToken = userInfo.hasAccessToken,
            onClickFavorite = { onClickFavorite(hospital) },
            onSubmitPasskey = { range -> onSubmitPasskey(hospital, range) },
        )
    }

    val oldItems = nearCardItems
    if (append) {
        oldItems.submitList(oldItems.currentList() + newItems)
        hideLoading()
    } else {
        oldItems.submitList(newItems)
        // onNearCardsLoaded runs only when the list is replaced, not when a page is appended.
        viewModelScope.launch(launchContext) { onNearCardsLoaded(newItems) }
        hideLoading()
    }
}
