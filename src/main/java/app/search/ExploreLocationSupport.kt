package app.search

import android.location.Location
import app.explore.ExploreViewModel

/**
 * A location the explore screen's one-shot lookup delivered (SearchActionHandler's location kind):
 * stored and the location-based data reloaded, as ExploreViewModel.onLocationChanged does.
 */
fun ExploreViewModel.onLocationReceived(location: Location) = onLocationChanged(location)
