/*
 * Shows hospitals on a Naver map and keeps the map, its markers and a list of items in step with
 * the view model. onViewCreated reuses or creates the map fragment, requests the map
 * asynchronously and wires observers: markerGroup emissions go to renderMarkers, and list updates
 * and settled scrolling report the visible list positions. Once the map is ready, every camera
 * stop reports the new center to the navigator. Marker taps either zoom into a cluster or hand the
 * item to the navigator. Marker overlays are kept in the navigator's marker state so the next
 * render can detach them first.
 */
package jalvitro.mobile.ui.screen.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.BackPressHandler
import com.naver.maps.map.NaverMap.OnCameraIdleListener as CameraIdleListener
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.NaverMapOptions
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScreenDetailBinding as FragmentHospitalMapBinding
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent
import hospitalmap.BaseMapFragment
import hospitalmap.HospitalMapEventHandler
import hospitalmap2.HospitalMapViewModel
import hospitalmap.HospitalMarkerGroup
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger2 as AppLog
import app.core.toLocationModel

@AndroidEntryPoint
class HospitalMapFragment : BaseMapFragment<FragmentHospitalMapBinding>(), OnMapReadyCallback, CameraIdleListener {
    val viewModel: HospitalMapViewModel by viewModels()

    init {
        fullScreen = true
    }

    override val navigator: HospitalMapViewModel get() = viewModel

    /**
     * Null until onMapReady, so camera moves and marker rendering before then do nothing.
     */
    private var naverMap: NaverMap?=null

    /**
     * Calls navigator.start() only on the first read of value, at the end of onViewCreated; it is
     * not called again for this fragment instance when the view is rebuilt.
     */
    private val lazyListener = lazy { navigator.start() }

    var pendingPair: Pair<Any?, Any?>?=null

    private val eventHandler = HospitalMapEventHandler(this)

    /**
     * Stores the map for later calls, registers the camera idle listener and then forwards the map
     * to the event handler.
     */
    override fun onMapReady(naverMap: NaverMap) {
        this.naverMap = naverMap
        lifecycleScope.launch {
            naverMap.addOnCameraIdleListener { onCameraIdle() }
        }
        eventHandler.onMapReady(naverMap)
    }

    /**
     * With useTween the camera flies to the target over 300 ms; otherwise it jumps there. Both
     * keep the given zoom.
     */
    fun moveCamera(cameraPosition:CameraPosition, useTween:Boolean){
        naverMap?.let { map->
            val update = if (useTween) CameraUpdate.scrollAndZoomTo(
                cameraPosition.target,
                cameraPosition.zoom
            ).animate(CameraAnimation.Fly, 300) else CameraUpdate.scrollAndZoomTo(
                cameraPosition.target,
                cameraPosition.zoom
            )

            map.moveCamera(update)
        }
    }

    /**
     * Runs after each camera movement settles and passes the camera target to the navigator as a
     * location model.
     */
    override fun onCameraIdle() {
        // 지도 이동 완료 시 위치 업데이트
        naverMap?.let { map ->
            map.cameraPosition?.let { position ->
                navigator.onViewportChanged(position.target.toLocationModel())
            }
        }
    }

    /**
     * Rebuilds all markers for a group; an empty or null group, or a map that is not ready yet,
     * still clears the old markers.
     */
    private fun renderMarkers(group: HospitalMarkerGroup) {
        // The old overlays must be detached from the map before the list is replaced, or they
        // would stay visible with no reference to remove them.
        val markerState = navigator.mutableMarkerState
        for (marker in markerState.value.markers) {
            marker.map = null
        }
        markerState.update { it.copy(markers = ArrayList()) }

        val markers = group.contents?.ifEmpty { return } ?: return

        val naverMap = naverMap ?: return
        val bounds = naverMap.contentBounds

        val sw = bounds.southWest  // 남서쪽
        val ne = bounds.northEast  // 북동쪽

        // 모든 좌표 독립적으로 적용되는 2배 패딩
        val latSpan = ne.latitude - sw.latitude
        val lngSpan = ne.longitude - sw.longitude

        val paddedSw = LatLng(
            sw.latitude - (latSpan / 2),
            sw.longitude - (lngSpan / 2)
        )
        val paddedNe = LatLng(
            ne.latitude + (latSpan / 2),
            ne.longitude + (lngSpan / 2)
        )

        val paddedBounds = LatLngBounds(paddedSw, paddedNe)
        val markerVisibleRange = paddedBounds
        val paddedSouthWest = markerVisibleRange.southWest
        val paddedNorthEast = markerVisibleRange.northEast
        val localMarkers = markers.filter { item ->
            val lat = item.location.latitude
            val lng = item.location.longitude

            // Checks which corner holds the smaller value, so the test still works when the
            // corners are reversed.
            val latInRange = if (paddedSouthWest.latitude < paddedNorthEast.latitude) {
                lat >= paddedSouthWest.latitude && lat <= paddedNorthEast.latitude
            } else {
                lat >= paddedNorthEast.latitude && lat <= paddedSouthWest.latitude
            }

            // 경도도 같은 패턴
            val lngInRange = if (paddedSouthWest.longitude < paddedNorthEast.longitude) {
                lng >= paddedSouthWest.longitude && lng <= paddedNorthEast.longitude
            } else {
                lng >= paddedNorthEast.longitude && lng <= paddedSouthWest.longitude
            }
            latInRange && lngInRange
        }


        localMarkers
            .map { item ->
                val radius = group.clusterLevel ?: 1
                // A cluster level above 1 draws sized count bubbles; level 1 or a null level draws
                // a single hospital marker.
                if (radius > 1) {
                    val markerView = layoutInflater.inflate(R.layout.marker_item_view_group, null)
                    val textView = markerView.findViewById<TextView>(R.id.marker_text)!!
                    // 텍스트 설정
                    textView.text = item.hospitalContent.hospital?.approximateCountString

                    val density = item.hospitalContent.hospital?.approximateCount ?: 1

                    // The level is used as an index into clusterScales, so it must be below 14.
                    // Example: level 4 with a count of 10 gives 25 * 10 / 4 = 62.5, truncated to
                    // 62 dp, which is already inside 40..120.
                    val dpFactor = clusterScales[radius].times(density).div(radius).toInt()
                    val densityClamped = dpFactor.coerceIn(clusterSizeRange)

                    // px 단위로 변환
                    val sizeDp = densityClamped
                    val sizePx = requireContext()?.let { ctx->
                        val metrics = ctx.resources.displayMetrics
                        // Converts dp to px with densityDpi / 160. Example: at 480 dpi, 62 dp
                        // becomes 186 px.
                        val scaleFactor = metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
                        (sizeDp * scaleFactor)
                    } ?: sizeDp.toFloat()
                    // 크기 적용
                    textView.layoutParams = LinearLayout.LayoutParams(sizePx.toInt(), sizePx.toInt())

                    Marker(item.location).also {
                        it.icon = OverlayImage.fromView(markerView)
                        it.onClickListener = Overlay.OnClickListener {
                            // Tapping a cluster centers the camera on it one zoom level closer.
                            // Returning true keeps the tap from reaching the map.
                            moveCamera(
                                CameraPosition(item.location, naverMap.cameraPosition.zoom + 1),
                                useTween = true
                            )
                            true  // ← 이벤트 소비 (지도 클릭 막음)
                        }
                        it.tag = item
                        it.map = naverMap
                    }
                }else{
                    val markerView = createMarkerView(item, false)
                    Marker(item.location).also {
                        it.icon = OverlayImage.fromView(markerView)
                        // Only single markers get a zIndex, so items with a higher markerPriority
                        // are drawn above the others.
                        it.zIndex = item.markerPriority
                        it.onClickListener = Overlay.OnClickListener {
                            navigator.onClickMarker(item)
                            true  // ← 이벤트 소비 (지도 클릭 막음)
                        }
                        it.tag = item
                        it.map = naverMap
                    }
                }
            }
            .also {
                // Appends to the markers list in place, not through update, so this does not emit
                // a new state value.
                navigator.markerState.value.markers.addAll(it)
            }

    }

    @SuppressLint("InflateParams")
    fun createMarkerView(item: HospitalMapContent, isClicked: Boolean): View {
        val view = layoutInflater.inflate(R.layout.marker_item_view, null)
        val textView = view.findViewById<TextView>(R.id.marker_text)!!

        // 상태에 따라 배경 변경
        if (isClicked) {
            if (item.managedHospitals) {
                textView.setBackgroundResource(R.drawable.select_managed_marker_background)
                textView.setTextColor(navigator.selectedTextColor)
            } else {
                textView.setBackgroundResource(R.drawable.select_marker_background)
                textView.setTextColor(navigator.selectedTextColor)
            }
        } else {
            if (item.managedHospitals) {
                textView.setBackgroundResource(R.drawable.managed_marker_background)
                textView.setTextColor(navigator.managedTextColor)
            } else {
                textView.setBackgroundResource(R.drawable.marker_background)
                textView.setTextColor(navigator.defaultTextColor)
            }
        }

        // 텍스트 설정
        textView.text = HtmlCompat.fromHtml(item.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        return view
    }

    fun updateVisibleRange() {
        val layoutManager = (binding as FragmentHospitalMapBinding).rvCenter.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Both positions are -1 when no item is visible, and then the navigator is not updated.
        // The reported range includes both ends.
        if (firstVisible > -1 && lastVisible > -1) {
            navigator.updateVisibleIndices(firstVisible..lastVisible)
        }
    }

    /**
     * Each read builds a new handler.
     */
    override val onBackPressedCallback: BackPressHandler get() = BackPressHandler(this, 3)

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the location tracker along with the view, if one exists.
        navigator.locationTracker.value?.stop() // ← 수동 해제
    }

    override fun onStop() {
        super.onStop()
        // Only sets the flag; nothing in this screen clears it.
        navigator.isStopped.update { true }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyword, location, data level and event ids the screen was opened with.
        app.support.IndexedRunnable(this, 28).run()

        // Zoom is limited to levels 7 to 18, the compass is hidden and the logo gets a 32 bottom
        // margin.
        val options = NaverMapOptions()
            .minZoom(7.0)
            .maxZoom(18.0)
            .compassEnabled(false)
            .logoMargin(0, 0, 0, 32)

        // Reuses a map fragment that the child fragment manager already holds, so a rebuilt view
        // does not add a second map.
        var mapFragment = childFragmentManager.findFragmentById(R.id.map) as MapFragment?

        if (mapFragment == null) {
            mapFragment = MapFragment().apply {
                arguments = Bundle().apply {
                    // The options reach the new map fragment only through this argument key.
                    putParcelable("NaverMapOptions", options)
                }
            }
            childFragmentManager.beginTransaction().add(R.id.map, mapFragment).commit()
        }
        // The map arrives later in onMapReady, not during this call.
        mapFragment.getMapAsync(this)

        AppLog.logger.d()

        activityViewModel.enabledRefreshState(v = false)


        (binding as FragmentHospitalMapBinding).rvCenter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports the visible range only once scrolling has stopped, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateVisibleRange()
            }
        })


        navigator.appBar
            .setOnBackEvent {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }



        navigator.listUpdatedEvent.observe(viewLifecycleOwner) {
            updateVisibleRange()
        }

        // Each new group replaces all markers on the map.
        navigator.markerGroup.observe(viewLifecycleOwner) { group ->
            renderMarkers(group)
        }

        // Runs in the fragment's lifecycle scope, not the view's.
        lifecycleScope.launch {
            navigator.initHospitalMapContents()
        }

        lazyListener.value

    }

    companion object {
        private val distanceThresholds = mutableListOf(
            0,
            2_000,
            4_000,
            6_000,
            10_000,
            16_000,
            20_000,
            30_000,
            50_000,
            100_000,
            400_000,
            1_000_000,
            5_000_000
        )
        /**
         * Per-item bubble scale, indexed by cluster level. Indexes 0 and 1 are never read, because
         * only levels above 1 draw clusters.
         */
        private val clusterScales = mutableListOf(
            35f,
            35f,
            35f,
            30f,
            25f,
            24f,
            20f,
            15f,
            10f,
            4f,
            2f,
            2.5f,
            2f,
            2f
        )
        /**
         * The bubble size from clusterScales is clamped to this range before it is converted to
         * px.
         */
        private val clusterSizeRange = 40..120  // 클러스터 마커 크기 범위 (dp)
    }
}
