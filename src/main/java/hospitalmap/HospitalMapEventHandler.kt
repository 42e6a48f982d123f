package hospitalmap

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.core.BundleFactory
import app.ui.binding.ScreenDetailBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.NaverMap
import hospitalmap2.HospitalMapSingleEvent
import hospitalmap2.HospitalMapState
import hospitalmap2.MapEventType
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent
import jalvitro.mobile.domain.model.ui.event.RegionFilterModel
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import kotlinx.coroutines.flow.update
import regionfilter.RegionFilterFragment

/**
 * The map screen's handler of its view model's one-shot map events ([MapEventType]), created by
 * [fragment] with itself: from each view of the screen on, each search's hospitals become the batch the screen
 * draws (its markerGroup, with the data level as the cluster level), a location to show moves
 * the camera there, the list sheet under the map is expanded or collapsed, and the region row opens
 * the region sheet.
 */
class HospitalMapEventHandler(val fragment: HospitalMapFragment) : Observer<HospitalMapSingleEvent?> {
    /** The hospitals of the search last handed to the screen's markerGroup. */
    private var drawnItems: List<HospitalMapContent>? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            if (owner != null) fragment.navigator.singleEvent.observe(owner, this)
            // A search's hospitals also reach the view model's state, where no throttle drops them (an UPDATE_MARKERS
            // within 50 ms of the screen's start-up permission request is dropped): the markers follow whichever comes first.
            if (owner != null) fragment.navigator.viewState.asLiveData().observe(owner) { showMarkers(it) }
        }
    }

    /** Hands [state]'s hospitals, at its data level, to the screen's markerGroup, once a search. */
    private fun showMarkers(state: HospitalMapState) {
        if (state.hospitalItems === drawnItems) return
        drawnItems = state.hospitalItems
        fragment.navigator.markerGroup.value = HospitalMarkerGroup(state.hospitalItems, state.zoom)
    }

    override fun onChanged(value: HospitalMapSingleEvent?) {
        when (value?.type) {
            MapEventType.UPDATE_MARKERS -> showMarkers(value.value as HospitalMapState)
            MapEventType.SHOW_MY_LOCATION -> fragment.moveCamera(value.value as CameraPosition, false)
            // The list sheet under the map (the binding's bottomLayout): a tapped marker's hospital
            // cards expand it, and the visible range is recomputed then; new recommendations
            // collapse it (no evidence beyond HospitalMapClickHandler, another version's handler).
            MapEventType.EXPAND_BOTTOMSHEET -> {
                sheet().state = BottomSheetBehavior.STATE_EXPANDED
                fragment.updateVisibleRange()
            }
            MapEventType.COLLAPSE_BOTTOMSHEET -> sheet().state = BottomSheetBehavior.STATE_COLLAPSED
            MapEventType.SHOW_REGION_BOTTOMSHEET -> showRegionSheet()
            else -> {}
        }
    }

    private fun sheet(): BottomSheetBehavior<*> =
        BottomSheetBehavior.from((fragment.binding as ScreenDetailBinding).bottomLayout)

    /**
     * The region row ("지역", MapFilterClickListener kind 1): the region sheet the search's region row opens too,
     * over the map's regions (maps/places, loaded when the view model starts; none yet, no sheet). The region
     * picked and applied moves the camera there at its data level's zoom, and the map searches there again once
     * the camera settles (onViewportChanged).
     */
    private fun showRegionSheet() {
        val regions = fragment.navigator.regions ?: return
        val manager = fragment.parentFragmentManager
        if (manager.findFragmentByTag("RegionFilters") != null) return
        val sheet = RegionFilterFragment()
        sheet.arguments = BundleFactory.create("bottom_sheet_list" to regions.map { RegionFilterModel(it.id, CodeTemplate(it.id, it.type, it.name), false) })
        sheet.setPendingCallback { picked ->
            val place = regions.firstOrNull { region -> picked.any { it.isSelect && it.id == region.id } } ?: return@setPendingCallback
            fragment.moveCamera(CameraPosition(LatLng(place.latitude, place.longitude), fragment.navigator.mapZoomLevel(place.level ?: 1)), false)
        }
        sheet.show(manager, "RegionFilters")
    }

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
