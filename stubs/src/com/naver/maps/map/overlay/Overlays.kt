// Stand-in for the Naver Maps SDK (not served here): overlays (markers, info windows, the
// location overlay) and their images. An overlay joins a map's overlay list when its map is set
// and leaves it when the map is set to null; nothing is drawn.
package com.naver.maps.map.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.NaverMap

abstract class Overlay {
    fun interface OnClickListener {
        /** True when the tap is consumed (the map does not get it). */
        fun onClick(overlay: Overlay): Boolean
    }

    var tag: Any? = null
    var zIndex: Int = 0
    var isVisible: Boolean = true
    var onClickListener: OnClickListener? = null

    var map: NaverMap? = null
        set(value) {
            if (field === value) return
            field?.let { detachFrom(it) }
            field = value
            value?.let { attachTo(it) }
        }

    /** Runs the click listener as a tap on this overlay would; false when none is set. */
    fun performClick(): Boolean = onClickListener?.onClick(this) ?: false

    internal open fun attachTo(map: NaverMap) = map.attachOverlay(this)
    internal open fun detachFrom(map: NaverMap) = map.detachOverlay(this)
}

/** An image for a marker or info window, taken from a view, a bitmap or a resource. */
class OverlayImage private constructor(
    private val source: String,
    private val make: (Context?) -> Bitmap?,
) {
    fun getBitmap(context: Context?): Bitmap? = make(context)

    override fun toString(): String = "OverlayImage{$source}"

    companion object {
        /** Draws [view] at its measured size (wrap content) into a bitmap, now. */
        @JvmStatic
        fun fromView(view: View): OverlayImage {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            val w = view.measuredWidth.coerceAtLeast(1)
            val h = view.measuredHeight.coerceAtLeast(1)
            view.layout(0, 0, w, h)
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return OverlayImage("view:${view.javaClass.simpleName}") { bitmap }
        }

        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): OverlayImage = OverlayImage("bitmap") { bitmap }

        @JvmStatic
        fun fromResource(resId: Int): OverlayImage = OverlayImage("resource:$resId") { context ->
            context?.let { BitmapFactory.decodeResource(it.resources, resId) }
        }
    }
}

class Marker() : Overlay() {
    constructor(position: LatLng) : this() {
        this.position = position
    }

    constructor(position: LatLng, icon: OverlayImage) : this(position) {
        this.icon = icon
    }

    var position: LatLng = LatLng(0.0, 0.0)
    var icon: OverlayImage? = null
    var captionText: String = ""

    /** The info window now open on this marker, if any. */
    var infoWindow: InfoWindow? = null
        internal set
}

/** A balloon shown above a marker or at a position; its adapter gives the image. */
class InfoWindow() : Overlay() {
    abstract class Adapter {
        abstract fun getImage(infoWindow: InfoWindow): OverlayImage
    }

    constructor(adapter: Adapter) : this() {
        this.adapter = adapter
    }

    var adapter: Adapter? = null
    var position: LatLng = LatLng(0.0, 0.0)

    /** Where the window's image sits on [position] (fractions of its width and height). */
    var anchor: android.graphics.PointF = DEFAULT_ANCHOR

    companion object {
        /** Bottom centre: the window stands on its position. */
        @JvmField
        val DEFAULT_ANCHOR = android.graphics.PointF(0.5f, 1f)
    }

    /** The marker this window is open on, if any. */
    var marker: Marker? = null
        private set

    /** The image the adapter gives now; null without an adapter. */
    val image: OverlayImage? get() = adapter?.getImage(this)

    fun open(marker: Marker) {
        close()
        this.marker = marker
        marker.infoWindow = this
        position = marker.position
        map = marker.map
    }

    fun open(map: NaverMap) {
        close()
        this.map = map
    }

    fun close() {
        marker?.let { if (it.infoWindow === this) it.infoWindow = null }
        marker = null
        map = null
    }
}

/** The user's location on the map. */
class LocationOverlay : Overlay() {
    var position: LatLng = LatLng(0.0, 0.0)
    var bearing: Float = 0f
}
