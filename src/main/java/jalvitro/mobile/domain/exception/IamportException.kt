/*
 * Exception that carries a nullable error code and message and can be written to and rebuilt from
 * an Android Parcel.
 */
package jalvitro.mobile.domain.exception

import android.os.Parcel
import android.os.Parcelable

class IamportException(
    val errorCode: String?,
    val errorMessage: String?
) : Exception(), Parcelable {

    override fun describeContents() = 0

    /**
     * Only the code and the message are written, in that order, and createFromParcel reads them
     * back in the same order. Swapping either side swaps the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(errorCode)
            writeString(errorMessage)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IamportException> {

            override fun createFromParcel(source: Parcel) = IamportException(
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<IamportException?> = arrayOfNulls(size)
        }
    }
}
