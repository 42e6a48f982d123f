package app.ui.actions

import android.content.Context
import android.location.Location
import app.explore.ExploreViewModel
import app.explore.loadDistances
import app.explore.locationReverseGeocoder
import jalvitro.mobile.domain.model.ui.location.LocationModel
import kotlinx.coroutines.CoroutineScope
import app.remoteconfig.getCurrentLocation as requestCurrentLocation

/** The explore screen's current location (HomeCallbackHandler kind 2), as ExploreViewModel names it. */
val ExploreViewModel.currentLocation get() = location

/** Asks [context] for the current location and hands it (or the error) to [callback]. */
fun getCurrentLocation(context: Context, callback: (Location?, Exception?) -> Unit) =
    context.requestCurrentLocation(callback)

/** The reverse-geocode step for [model] as a block for launch (HomeCallbackHandler kind 2). */
fun LocationReverseGeocoder(model: LocationModel, viewModel: ExploreViewModel): suspend CoroutineScope.() -> Unit =
    { locationReverseGeocoder(model, viewModel) }

/** The distance and nearby-hospital load around the position as a block for launch (HomeCallbackHandler kind 2). */
fun LoadDistancesContinuation(latitude: Double, longitude: Double, viewModel: ExploreViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.loadDistances(latitude, longitude) }
