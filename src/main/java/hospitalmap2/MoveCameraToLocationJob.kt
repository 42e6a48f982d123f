/*
 * Centres the camera on the user's position unless follow-me is on. In every case it then
 * registers the fragment's listener and a map callback on the map.
 */
package hospitalmap2

import androidx.lifecycle.viewModelScope
import app.callbacks.DataZoomCallback
import app.common.toLocationModel
import app.logging.AppLog
import app.maps.MapCallback
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.NaverMap
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import kotlinx.coroutines.launch

class MoveCameraToLocationJob(
    private val fragment: HospitalMapFragment,
    private val map: NaverMap
) {
    suspend fun run() {
        val k1 = fragment
        if (!k1.viewModel.followMe.value) {
            // Prefers the state's location and falls back to the provider's last location; only
            // the target of the built position is used further.
            val end = if (k1.viewModel.state.value.location != null) {
                val location = k1.viewModel.state.value.location!!
                CameraPosition(LatLng(location.latitude, location.longitude), NaverMap.DEFAULT_CAMERA_POSITION.zoom)
            } else {
                val location = k1.viewModel.locationProvider.lastLocation()
                CameraPosition(LatLng(location.latitude, location.longitude), NaverMap.DEFAULT_CAMERA_POSITION.zoom)
            }
            val cameraPos = end.target
            val zoom = k1.viewModel.state.value.defaultDataZoomLevel
            AppLog.tree.d()
            // With a known default data zoom level the camera moves at once. Otherwise the data
            // zoom is fetched in the view model scope, and DataZoomCallback is built with the
            // target.
            if (zoom != null) {
                k1.moveCamera(CameraPosition(cameraPos, k1.viewModel.toZoom(zoom)), false)
            } else {
                val viewModel = k1.viewModel
                val model = cameraPos.toLocationModel()
                val callback = DataZoomCallback(2, k1, cameraPos)
                viewModel.viewModelScope.launch { viewModel.updateDataZoom(model, callback) }
            }
        }
        map.e.c.add(k1.listener)
        map.r = MapCallback(k1, 14)
    }
}
