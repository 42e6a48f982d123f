// Stand-in for the Naver Maps SDK (not served here): the map object. No tiles are drawn; the map
// keeps its camera position, zoom limits and overlays in fields, moves the camera at once (any
// animation is skipped) and tells its listeners.
package com.naver.maps.map

import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.overlay.LocationOverlay
import com.naver.maps.map.overlay.Overlay
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class NaverMap internal constructor(
    private val mapView: MapView,
    options: NaverMapOptions,
) {
    fun interface OnCameraChangeListener {
        fun onCameraChange(reason: Int, animated: Boolean)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    var minZoom: Double = options.minZoom
    var maxZoom: Double = options.maxZoom

    /** Camera changes caused by the app's own calls. */
    private val changeListeners = mutableListOf<OnCameraChangeListener>()
    private val idleListeners = mutableListOf<OnCameraIdleListener>()
    private val overlayList = mutableListOf<Overlay>()

    private var position: CameraPosition = clamp(options.camera ?: DEFAULT_CAMERA_POSITION)

    /** Where the camera is now; setting it moves the camera like [moveCamera]. */
    var cameraPosition: CameraPosition
        get() = position
        set(value) = moveCamera(CameraUpdate.toCameraPosition(value))

    /** The overlays now on this map, in the order they were added. */
    val overlays: List<Overlay> get() = overlayList.toList()

    val locationOverlay: LocationOverlay by lazy { LocationOverlay().also { it.map = this } }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) { changeListeners += listener }
    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) { changeListeners -= listener }
    fun addOnCameraIdleListener(listener: OnCameraIdleListener) { idleListeners += listener }
    fun removeOnCameraIdleListener(listener: OnCameraIdleListener) { idleListeners -= listener }

    /** Moves the camera at once, then tells the change and idle listeners. */
    fun moveCamera(update: CameraUpdate) {
        position = clamp(update.resolve(position))
        changeListeners.toList().forEach { it.onCameraChange(REASON_DEVELOPER, false) }
        idleListeners.toList().forEach { it.onCameraIdle() }
    }

    /**
     * The area the map view shows, from the camera and the view's size in dp (256 dp tiles,
     * Web Mercator). A view not laid out yet gives an empty box at the camera target.
     */
    val contentBounds: LatLngBounds
        get() {
            val density = mapView.resources.displayMetrics.density.takeIf { it > 0f } ?: 1f
            val widthDp = mapView.width / density
            val heightDp = mapView.height / density
            val worldDp = 256.0 * 2.0.pow(position.zoom)
            val lngHalf = widthDp / worldDp * 360.0 / 2
            val centerY = mercatorY(position.target.latitude)
            val yHalf = heightDp / worldDp / 2
            return LatLngBounds(
                LatLng(latitudeOf(centerY - yHalf), position.target.longitude - lngHalf),
                LatLng(latitudeOf(centerY + yHalf), position.target.longitude + lngHalf),
            )
        }

    internal fun attachOverlay(overlay: Overlay) {
        if (overlay !in overlayList) overlayList += overlay
    }

    internal fun detachOverlay(overlay: Overlay) {
        overlayList -= overlay
    }

    private fun clamp(position: CameraPosition): CameraPosition {
        val low = minOf(minZoom, maxZoom)
        val high = maxOf(minZoom, maxZoom)
        return position.copy(zoom = position.zoom.coerceIn(low, high))
    }

    /** Mercator y, in world widths (only differences are used). */
    private fun mercatorY(latitude: Double): Double =
        ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / (2 * PI)

    private fun latitudeOf(y: Double): Double = Math.toDegrees(2 * atan(exp(y * 2 * PI)) - PI / 2)

    companion object {
        /** Camera change reason: a call by the app. */
        const val REASON_DEVELOPER = 0

        /** Where a map starts when its options name no camera: (0, 0) at zoom 14. */
        @JvmField
        val DEFAULT_CAMERA_POSITION = CameraPosition(LatLng(0.0, 0.0), 14.0)

        /** The default camera position (the name some of the app's callers use). */
        @JvmField
        val x: CameraPosition = DEFAULT_CAMERA_POSITION
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(naverMap: NaverMap)
}
