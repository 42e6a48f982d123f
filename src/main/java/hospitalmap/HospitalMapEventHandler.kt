package hospitalmap

import androidx.lifecycle.Observer
import app.ui.binding.ScreenDetailBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.NaverMap
import hospitalmap2.HospitalMapSingleEvent
import hospitalmap2.HospitalMapState
import hospitalmap2.MapEventType
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import kotlinx.coroutines.flow.update

/**
 * The map screen's handler of its view model's one-shot map events ([MapEventType]), created by
 * [fragment] with itself: from each view of the screen on, new markers become the batch the screen
 * draws (its markerGroup, with the data level as the cluster level), a location to show moves
 * the camera there, and the list sheet under the map is expanded or collapsed.
 */
class HospitalMapEventHandler(val fragment: HospitalMapFragment) : Observer<HospitalMapSingleEvent?> {
    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            if (owner != null) fragment.navigator.singleEvent.observe(owner, this)
        }
    }

    override fun onChanged(value: HospitalMapSingleEvent?) {
        when (value?.type) {
            MapEventType.UPDATE_MARKERS -> {
                val state = value.value as HospitalMapState
                fragment.navigator.markerGroup.value = HospitalMarkerGroup(state.hospitalItems, state.zoom)
            }
            MapEventType.SHOW_MY_LOCATION -> fragment.moveCamera(value.value as CameraPosition, false)
            // The list sheet under the map (the binding's bottomLayout): a tapped marker's hospital
            // cards expand it, and the visible range is recomputed then; new recommendations
            // collapse it (no evidence beyond HospitalMapClickHandler, another version's handler).
            MapEventType.EXPAND_BOTTOMSHEET -> {
                sheet().state = BottomSheetBehavior.STATE_EXPANDED
                fragment.updateVisibleRange()
            }
            MapEventType.COLLAPSE_BOTTOMSHEET -> sheet().state = BottomSheetBehavior.STATE_COLLAPSED
            else -> {}
        }
    }

    private fun sheet(): BottomSheetBehavior<*> =
        BottomSheetBehavior.from((fragment.binding as ScreenDetailBinding).bottomLayout)

    /**
     * The map is ready: the camera goes to the location the screen was opened with, at the zoom of
     * its data level (no evidence beyond MoveCameraToLocationJob, another version's map-ready step,
     * which does this with the state's location and defaultDataZoomLevel).
     */
    fun onMapReady(map: NaverMap) {
        // The state's camera zoom follows the camera, so a search after the user zooms is at that zoom's level.
        map.addOnCameraChangeListener { _, _ -> fragment.navigator.mapState.update { it.copy(cameraZoom = map.cameraPosition.zoom) } }
        val state = fragment.navigator.viewState.value
        val location = state.location ?: return
        val zoom = (state.defaultDataZoomLevel?.let { fragment.navigator.mapZoomLevel(it) } ?: map.cameraPosition.zoom)
            .coerceIn(map.minZoom, map.maxZoom)
        fragment.moveCamera(CameraPosition(LatLng(location.latitude, location.longitude), zoom), false)
    }
}
