/*
 * Rebuilds an object from raw Parcel bytes with a caller-supplied reader.
 */
package app.compat

import android.os.Parcel

inline fun unmarshallParcelable(bytes: ByteArray, creator: Parcel.() -> Any?): Any? {
    val parcel = Parcel.obtain()
    return try {
        parcel.unmarshall(bytes, 0, bytes.size)
        // Rewinding to position 0 lets creator read from the first byte.
        parcel.setDataPosition(0)
        creator(parcel)
    } finally {
        // The parcel is recycled even if creator throws, so creator must not keep it.
        parcel.recycle()
    }
}
