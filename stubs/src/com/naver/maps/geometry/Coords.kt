// Stand-in for the Naver Maps SDK (not served here): coordinates and bounds. Plain Parcelable
// values: each writes and reads its doubles in one order.
package com.naver.maps.geometry

import android.os.Parcel
import android.os.Parcelable

/** A point in degrees. */
data class LatLng(val latitude: Double, val longitude: Double) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude); dest.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(source: Parcel) = LatLng(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
        }
    }
}

/** The box between a south-west and a north-east corner. */
data class LatLngBounds(val southWest: LatLng, val northEast: LatLng) : Parcelable {
    val southLatitude: Double get() = southWest.latitude
    val westLongitude: Double get() = southWest.longitude
    val northLatitude: Double get() = northEast.latitude
    val eastLongitude: Double get() = northEast.longitude
    val center: LatLng
        get() = LatLng((southLatitude + northLatitude) / 2, (westLongitude + eastLongitude) / 2)

    fun contains(point: LatLng): Boolean =
        point.latitude in southLatitude..northLatitude && point.longitude in westLongitude..eastLongitude

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(southWest, flags); dest.writeParcelable(northEast, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLngBounds> {
            override fun createFromParcel(source: Parcel) = LatLngBounds(
                source.readParcelable<LatLng>(LatLng::class.java.classLoader) as LatLng,
                source.readParcelable<LatLng>(LatLng::class.java.classLoader) as LatLng,
            )
            override fun newArray(size: Int) = arrayOfNulls<LatLngBounds>(size)
        }
    }
}

/** A point in the TM128 grid (x, y). */
data class Tm128(val x: Double, val y: Double) : Parcelable {
    /**
     * This stub's Tm128 only parcels its x and y; the SDK's Tm128 can also convert itself to a
     * LatLng with toLatLng(), which has no counterpart here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(x); dest.writeDouble(y)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tm128> {
            override fun createFromParcel(source: Parcel) = Tm128(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<Tm128>(size)
        }
    }
}

/** A point in the UTM-K grid (x, y). */
data class Utmk(val x: Double, val y: Double) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(x); dest.writeDouble(y)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Utmk> {
            override fun createFromParcel(source: Parcel) = Utmk(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<Utmk>(size)
        }
    }
}

/** A point in Web Mercator metres (x, y). */
data class WebMercatorCoord(val x: Double, val y: Double) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(x); dest.writeDouble(y)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebMercatorCoord> {
            override fun createFromParcel(source: Parcel) = WebMercatorCoord(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<WebMercatorCoord>(size)
        }
    }
}
