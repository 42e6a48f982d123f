package app.explore

import app.api.ExploreRepositoryImpl
import app.usecase.ExploreRepositoryHolderH
import app.usecase.ReverseGeocoder
import app.usecase.ScrapToggler
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.explore.Radius
import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.location.LocationModel

/** Reverse geocode of a saved location; null when the lookup fails. */
internal suspend operator fun ReverseGeocoder.invoke(location: LocationModel): Any? =
    execute(NaverReverseGeocode.RQ(location.latitude.toString(), location.longitude.toString())).getOrNull()

/**
 * Whether the position can be searched by radius: the server answers SUCCESS with at least one
 * distance for it. A failed request or an unreadable body counts as not searchable.
 */
internal suspend operator fun ExploreRepositoryHolderH.invoke(latitude: Double, longitude: Double): Boolean {
    val response = (repository as ExploreRepositoryImpl).getRadiusEvents(Radius.RQ(latitude, longitude))
    val body = try {
        if (response.code() == 200) response.body() else response.errorBody()?.string()
            ?.let { Gson().fromJson(it, Radius.RS::class.java) }
    } catch (e: Exception) {
        null
    } ?: return false
    return body.code == "SUCCESS" && body.payload.distances.isNotEmpty()
}

/** Scraps (true) or unscraps (false) an event item; failures are returned, not thrown. */
internal suspend operator fun ScrapToggler.invoke(model: EventContentModel, isScrap: Boolean) =
    runCatching { setScrap(model.eventId, isScrap) }
