package jalvitro.mobile.browse

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.view.View
import app.ui.binding.LocationFragmentCardBinding
import app.ui.binding.ScreenDetailBinding
import jalvitro.mobile.R
import app.ui.binding.ContainerSearchVerticalRecylclerviewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The hospital map from the launcher: the map button of search's event results opens the map at the
 * first event's hospital; the map asks the stand-in for the hospitals around it and places their markers; a
 * marker's tap shows its hospital with its events in the sheet under the map.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w400dp-h1500dp")
class HospitalMapTest {
    @Test
    fun searchMapButtonOpensTheMapWithTheHospitalsAround() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000)
            val search = BrowseScreens.openSearch(activity)
            BrowseScreens.searchFor(search, "laser")
            val page = BrowseScreens.shownViews(search.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ContainerSearchVerticalRecylclerviewBinding }
            assertTrue(StartApp.visibleTexts(page.firstView as View).contains(activity.getString(R.string.map_view_button)))
            BrowseScreens.tap(page.firstView as View, 4000)
            val map = BrowseScreens.shownScreen(activity) as HospitalMapFragment
            val binding = map.binding as ScreenDetailBinding
            assertEquals("laser", map.viewModel.viewState.value.queryKeyword)
            // The camera is at the Gangnam clinic (the first "laser" event's hospital); the map searches there at the
            // data level it was opened with (1: one marker a hospital).
            val camera = map.viewModel.viewState.value
            assertEquals(37.4985, camera.location!!.latitude, 1e-6)
            assertEquals(1, camera.zoom)
            // The map shows the answer's marker in view as it opens: the clinic's.
            assertEquals(listOf(listOf(101L)), markersInView(map))
            // The app-purchase filter row searches there again for hospitals with events that can be ordered in the
            // app: the clinic's marker is the one in view.
            assertEquals(listOf(activity.getString(R.string.hospital_map_filter_app_purchase)), StartApp.visibleTexts(binding.thirdFilterLayout))
            BrowseScreens.tap(binding.thirdFilterLayout, 3000)
            assertEquals(true, map.viewModel.viewState.value.order)
            val hospitals = map.viewModel.markerState.value.markers.map { it.tag as HospitalMapContent }
            assertEquals(hospitals.toString(), listOf(listOf(101L)), hospitals.map { it.hospitalContent.getHospitalIds() })
            // The list under the map shows the events the stand-in recommends there: the clinic's orderable one.
            assertTrue(BrowseScreens.readTexts(binding.bottomLayout).toString(), "Ultherapy 300 shots" in BrowseScreens.readTexts(binding.bottomLayout))
            // Tapping the clinic's marker puts its card, with the events the stand-in recommends there (the first in
            // view), in the list sheet under the map, and expands the sheet.
            map.viewModel.markerState.value.markers.single().performClick()
            StartApp.settle(3000)
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(binding.bottomLayout).state)
            val texts = BrowseScreens.readTexts(binding.bottomLayout)
            assertTrue(texts.toString(), listOf("Clearwater Skin Clinic", "Ultherapy 300 shots").all { it in texts })
            // The card's tap area holds the clinic's name, shown with a size a finger can tap.
            val cards = BrowseScreens.shownViews(binding.bottomLayout).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? app.ui.binding.HospitalItemBinding }
            assertTrue(cards.any { card -> card.contentLayout!!.let { it.isShown && it.height > 0 && "Clearwater Skin Clinic" in BrowseScreens.readTexts(it) } })
            // The user moves the map a little: once the camera settles, the map asks the stand-in for the clusters
            // there at the level of the camera's zoom (2) and puts one marker a cluster in view: the clinic's own.
            map.moveCamera(com.naver.maps.map.CameraPosition(com.naver.maps.geometry.LatLng(37.4986, 127.028), 18.0), false)
            StartApp.settle(3000)
            assertEquals(2, map.viewModel.viewState.value.zoom)
            val markers = map.viewModel.markerState.value.markers.map { it.tag as HospitalMapContent }
            assertEquals(markers.toString(), listOf(listOf(101L)), markers.map { it.hospitalContent.getHospitalIds() })
        } finally {
            server.stop()
            StartApp.endLaunched()
        }
    }

    /**
     * Explore's nearby-hospitals page has a map button too: it opens the same map at its first hospital; the map's
     * region row moves it to the region picked.
     */
    @Test
    fun exploreNearbyMapButtonOpensTheMap() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000)
            BrowseScreens.tapTab(activity, R.id.explorer)
            val root = BrowseScreens.shownScreen(activity)
            BrowseScreens.tap(BrowseScreens.textViews(root.requireView(), "내 주변 병원").first().parent as View, 2500)
            val card = BrowseScreens.shownViews(root.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? LocationFragmentCardBinding }
            assertTrue(StartApp.visibleTexts(card.contentBinding as View).contains(activity.getString(R.string.map_view_button)))
            BrowseScreens.tap(card.contentBinding as View, 4000)
            val map = BrowseScreens.shownScreen(activity) as HospitalMapFragment
            // The map is at the first nearby hospital (the Gangnam clinic) with its event, at data level 1 and with no
            // keyword: both hospitals around are on it.
            val state = map.viewModel.viewState.value
            assertEquals(37.4985, state.location!!.latitude, 1e-6)
            assertEquals(listOf(201L), map.viewModel.eventIds)
            assertEquals(listOf(listOf(101L), listOf(102L)), state.hospitalItems!!.map { it.hospitalContent.getHospitalIds() })
            // As it opens, the map shows the marker of the one in view: the Gangnam clinic's.
            assertEquals(listOf(listOf(101L)), markersInView(map))

            // The region row ("지역") opens the region sheet over the map's regions; Hongdae picked and applied moves the
            // map there, which searches again: the Hongdae clinic's marker is the one in view.
            var region: View = BrowseScreens.textViews(map.requireView(), activity.getString(R.string.hospital_map_filter_region)).first()
            while (!region.isClickable) region = region.parent as View
            BrowseScreens.tap(region, 2000)
            val sheet = map.parentFragmentManager.findFragmentByTag("RegionFilters") as regionfilter.RegionFilterFragment
            BrowseScreens.tap(BrowseScreens.textViews(sheet.requireView(), "HONGDAE").first(), 1000)
            BrowseScreens.tap(sheet.requireContentBinding().cardView, 4000)
            assertEquals(37.5572, map.viewModel.viewState.value.location!!.latitude, 1e-6)
            val markers = map.viewModel.markerState.value.markers.map { it.tag as HospitalMapContent }
            assertEquals(markers.toString(), listOf(listOf(103L)), markers.map { it.hospitalContent.getHospitalIds() })
            assertEquals(listOf(listOf(103L)), markersInView(map))
        } finally {
            server.stop()
            StartApp.endLaunched()
        }
    }

    /** The hospitals whose markers lie on the map view, inside the area it shows. */
    private fun markersInView(map: HospitalMapFragment): List<List<Long>> {
        val naverMap = (map.childFragmentManager.findFragmentById(R.id.map) as com.naver.maps.map.MapFragment).mapView!!.naverMap
        val bounds = naverMap.contentBounds
        return naverMap.overlays.filterIsInstance<com.naver.maps.map.overlay.Marker>()
            .filter { it.isVisible && it.position.latitude in bounds.southWest.latitude..bounds.northEast.latitude && it.position.longitude in bounds.southWest.longitude..bounds.northEast.longitude }
            .map { (it.tag as HospitalMapContent).hospitalContent.getHospitalIds() }
    }
}
