package app.explore

import jalvitro.mobile.domain.model.ui.location.LocationModel
import kotlinx.coroutines.CoroutineScope

/**
 * The reverse-geocode step of a location update as a coroutine block (HomeCallbackHandler
 * launches it): looks up the address of [model] and puts it on the explore filter state.
 */
class LocationReverseGeocoder(
    private val model: LocationModel,
    private val viewModel: ExploreViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        locationReverseGeocoder(model, viewModel)
    }
}

/**
 * The distance step of a location update as a coroutine block (HomeCallbackHandler launches it):
 * loads the distance tags around ([latitude], [longitude]) and then the nearby hospitals.
 */
class LoadDistancesContinuation(
    private val latitude: Double,
    private val longitude: Double,
    private val viewModel: ExploreViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDistances(latitude, longitude)
    }
}

/**
 * A distance tag of the near tab under the names the distance loader gives it: the distance is
 * the tag's type, the formatted distance its text, and the default distance starts checked.
 */
fun FilterTagCell(
    id: Long,
    type: Any?,
    title: jalvitro.mobile.domain.model.ui.resources.FormatResources,
    selected: Boolean
): jalvitro.mobile.ui.component.common.FilterTagCell =
    jalvitro.mobile.ui.component.common.FilterTagCell(parentId = 0L, id = id, resource = title, checked = selected, type = type)
