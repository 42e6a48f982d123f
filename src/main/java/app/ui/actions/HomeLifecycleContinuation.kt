/*
 * Links location-permission signals to the map state while the fragment is at least STARTED. Each
 * value from locationPermissionCheck first sets mapState from the fragment's location setting and
 * then goes to onMapPermissionReceived. Collection stops when the fragment stops and restarts when
 * it starts again, and invoke suspends until the lifecycle is destroyed.
 */
package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.home.HomeFragment

class HomeLifecycleContinuation(
    private val viewModel: HomeViewModel,
    private val fragment: HomeFragment
) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.locationPermissionCheck.collect {
                val result = fragment.isMyLocationEnabled()
                viewModel.mapState.value = if (result) MapState.MAP_ENABLED else MapState.MAP_DISABLED
                viewModel.onMapPermissionReceived(it)
            }
        }
    }
}
