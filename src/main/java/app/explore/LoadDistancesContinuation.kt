/*
 * Fetches the distance options around a coordinate, turns them into selectable filter tags and
 * stores the default distance and location in the hospital request. It then starts the hospital
 * fetch only when distances came back. A missing body or any parse failure ends the call with no
 * state changed.
 */
package app.explore

import app.api.ExploreRepositoryImpl

import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.explore.Radius
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.component.common.FilterTagCell

suspend fun ExploreViewModel.loadDistances(latitude: Double, longitude: Double) {
    val rq = Radius.RQ(latitude = latitude, longitude = longitude)
    val response = (radiusSearchableUseCase.repository as ExploreRepositoryImpl).getRadiusEvents(rq)
    // Non-200 responses are parsed from the error body into the same response type, so a server
    // error with a readable body still reaches the code check below.
    val body = try {
        if (response.code() == 200) response.body() else response.errorBody()?.string()
            ?.let { Gson().fromJson(it, Radius.RS::class.java) }
    } catch (e: Exception) {
        null
    } ?: return

    // A non-SUCCESS code sets nearCardEvents to true, which also keeps the hospital fetch at the
    // end from running.
    if (body.code != "SUCCESS") nearCardEvents.value = true
    else {
        val payload = body.payload
        nearCardEvents.value = payload.distances.isEmpty()
        // Makes one tag per distance and selects only the one equal to the default, e.g. distances
        // 1, 3 and 5 with default 3 select only the middle tag.
        distanceTags.value = payload.distances.map {
            FilterTagCell(
                id = 0L,
                type = it,
                title = FormatResources(R.string.format_distance, it.toString()),
                selected = it == payload.defaultDistance,
            )
        }.toList()

        updateRadiusFilter(payload.defaultDistance)
        val type = sortOptions.value?.type ?: SortType.RECOMMEND
        // Clearing next makes the following loadHospitals call request the first page.
        radiusHospitalRequest = radiusHospitalRequest.copy(
            sortType = type,
            lat = latitude,
            lng = longitude,
            defaultDistance = payload.defaultDistance,
            distanceUnit = payload.distanceUnit,
            next = null
        )
    }

    if (nearCardEvents.value == false) {
        this.fetchRadiusHospitals(false)
    }
}
