/*
 * Carries a take date, hospital and account identity, and an image list across Android Parcel
 * boundaries. writeToParcel writes the four scalar fields, then the image count, then each
 * IxviNixImage in list order. CREATOR reads them back in that same order, so any change to one
 * side must be mirrored on the other. empty() builds an instance with -1 ids, empty strings and no
 * images.
 */
package jalvitro.mobile.domain.model.ui.ixvinix

import android.os.Parcel
import android.os.Parcelable

data class IxviNix(
    val takeDate: String,
    val hospitalId: Long,
    val hospitalName: String,
    val accountId: Long,
    val images: List<IxviNixImage>,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<IxviNix> {

            override fun createFromParcel(parcel: Parcel): IxviNix {
                // Reads fields in exactly the order writeToParcel wrote them; the !! calls hold
                // because writeToParcel only writes the non-null String properties.
                return IxviNix(
                    takeDate = parcel.readString()!!,
                    hospitalId = parcel.readLong(),
                    hospitalName = parcel.readString()!!,
                    accountId = parcel.readLong(),
                    images = buildList {
                        // The count written first decides how many images follow; each read
                        // consumes exactly what one IxviNixImage wrote.
                        repeat(parcel.readInt()) {
                            add(IxviNixImage.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<IxviNix?> {
                return arrayOfNulls(size)
            }
        }

        fun empty(): IxviNix {
            return IxviNix(
                takeDate = "",
                hospitalId = -1L,
                hospitalName = "",
                accountId = -1L,
                images = emptyList(),
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(takeDate)
        parcel.writeLong(hospitalId)
        parcel.writeString(hospitalName)
        parcel.writeLong(accountId)

        // The count goes first so createFromParcel knows how many images to read; an empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(images.size)
        images.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
