// Stand-in for the Naver Maps SDK (not served here): camera position, moves and their animation.
package com.naver.maps.map

import android.os.Parcel
import android.os.Parcelable
import com.naver.maps.geometry.LatLng

data class CameraPosition @JvmOverloads constructor(
    val target: LatLng,
    val zoom: Double,
    val tilt: Double = 0.0,
    val bearing: Double = 0.0,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
        dest.writeDouble(zoom); dest.writeDouble(tilt); dest.writeDouble(bearing)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraPosition> {
            override fun createFromParcel(source: Parcel) = CameraPosition(
                source.readParcelable<LatLng>(LatLng::class.java.classLoader) as LatLng,
                source.readDouble(), source.readDouble(), source.readDouble(),
            )
            override fun newArray(size: Int) = arrayOfNulls<CameraPosition>(size)
        }
    }
}

enum class CameraAnimation { None, Linear, Easing, Fly }

/** A change of the camera: a new target and/or zoom, and how to animate it. */
class CameraUpdate private constructor(
    private val target: LatLng?,
    private val zoom: Double?,
) {
    var animation: CameraAnimation = CameraAnimation.None
        private set
    var animationDurationMillis: Long = 0
        private set

    fun animate(animation: CameraAnimation): CameraUpdate = apply { this.animation = animation }

    fun animate(animation: CameraAnimation, durationMillis: Long): CameraUpdate = apply {
        this.animation = animation
        this.animationDurationMillis = durationMillis
    }

    /** The position this update leads to from [current]. */
    fun resolve(current: CameraPosition): CameraPosition =
        current.copy(target = target ?: current.target, zoom = zoom ?: current.zoom)

    companion object {
        @JvmStatic
        fun scrollTo(target: LatLng): CameraUpdate = CameraUpdate(target, null)

        @JvmStatic
        fun zoomTo(zoom: Double): CameraUpdate = CameraUpdate(null, zoom)

        @JvmStatic
        fun scrollAndZoomTo(target: LatLng, zoom: Double): CameraUpdate = CameraUpdate(target, zoom)

        // This stub's update carries only the target and zoom, so resolve keeps the current tilt
        // and bearing; the SDK's toCameraPosition moves to the given tilt and bearing as well.
        @JvmStatic
        fun toCameraPosition(position: CameraPosition): CameraUpdate = CameraUpdate(position.target, position.zoom)
    }
}
