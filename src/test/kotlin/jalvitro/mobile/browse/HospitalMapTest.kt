package jalvitro.mobile.browse

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.SearchListBinding2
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
 * first event's hospital; the map asks the stand-in for the hospitals around it and places their markers.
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
            val page = BrowseScreens.shownViews(search.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SearchListBinding2 }
            page.firstView.performClick()
            StartApp.settle(4000)
            val map = BrowseScreens.shownScreen(activity) as HospitalMapFragment
            assertEquals("laser", map.viewModel.viewState.value.queryKeyword)
            // The camera is at the Gangnam clinic (the first "laser" event's hospital), at the zoom of data level 1. The
            // user moves the map a little: once the camera settles the map asks the stand-in for the clusters there
            // (data level 2 at that zoom) and puts one marker a cluster in view: the clinic's own.
            val camera = map.viewModel.viewState.value
            assertEquals(37.4985, camera.location!!.latitude, 1e-6)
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
}
