// Stand-in for the Naver Maps SDK (not served here): the map options, the map view and the
// fragment that holds it. The view is a plain FrameLayout (no tiles are drawn) that owns the
// NaverMap keeping camera and overlays.
package com.naver.maps.map

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** Map settings, given to a MapFragment in its arguments under "NaverMapOptions". */
class NaverMapOptions() : Parcelable {
    var camera: CameraPosition? = null
        private set
    var minZoom: Double = 0.0
        private set
    var maxZoom: Double = 21.0
        private set
    var isCompassEnabled: Boolean = true
        private set
    var logoMargin: IntArray = IntArray(4)
        private set

    fun camera(camera: CameraPosition?): NaverMapOptions = apply { this.camera = camera }
    fun minZoom(minZoom: Double): NaverMapOptions = apply { this.minZoom = minZoom }
    fun maxZoom(maxZoom: Double): NaverMapOptions = apply { this.maxZoom = maxZoom }
    fun compassEnabled(enabled: Boolean): NaverMapOptions = apply { this.isCompassEnabled = enabled }
    fun logoMargin(left: Int, top: Int, right: Int, bottom: Int): NaverMapOptions =
        apply { this.logoMargin = intArrayOf(left, top, right, bottom) }

    private constructor(parcel: Parcel) : this() {
        camera = parcel.readParcelable(CameraPosition::class.java.classLoader)
        minZoom = parcel.readDouble()
        maxZoom = parcel.readDouble()
        isCompassEnabled = parcel.readInt() != 0
        logoMargin = parcel.createIntArray() ?: IntArray(4)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(camera, flags)
        dest.writeDouble(minZoom)
        dest.writeDouble(maxZoom)
        dest.writeInt(if (isCompassEnabled) 1 else 0)
        dest.writeIntArray(logoMargin)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NaverMapOptions> {
            override fun createFromParcel(source: Parcel) = NaverMapOptions(source)
            override fun newArray(size: Int) = arrayOfNulls<NaverMapOptions>(size)
        }
    }
}

/** The map's view: a plain FrameLayout whose NaverMap keeps the map's state. */
class MapView(context: Context, options: NaverMapOptions = NaverMapOptions()) : FrameLayout(context) {
    private val pending = mutableListOf<OnMapReadyCallback>()
    private var ready: Boolean = false

    val naverMap: NaverMap = NaverMap(this, options)

    /** Hands the map to [callback] once the view is attached; at once when it already is. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (ready) callback.onMapReady(naverMap) else pending += callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ready = true
        val callbacks = pending.toList()
        pending.clear()
        callbacks.forEach { it.onMapReady(naverMap) }
    }
}

/** A fragment showing a MapView built from the "NaverMapOptions" argument. */
class MapFragment : Fragment() {
    private val pending = mutableListOf<OnMapReadyCallback>()

    var mapView: MapView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val options = arguments?.getParcelable<NaverMapOptions>(OPTIONS_KEY) ?: NaverMapOptions()
        val view = MapView(inflater.context, options)
        mapView = view
        val callbacks = pending.toList()
        pending.clear()
        callbacks.forEach { view.getMapAsync(it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView = null
    }

    /** Hands the map to [callback] once the map view is ready. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        val view = mapView
        if (view != null) view.getMapAsync(callback) else pending += callback
    }

    companion object {
        const val OPTIONS_KEY = "NaverMapOptions"

        @JvmStatic
        fun newInstance(options: NaverMapOptions? = null): MapFragment = MapFragment().apply {
            arguments = Bundle().apply { putParcelable(OPTIONS_KEY, options ?: NaverMapOptions()) }
        }
    }
}
