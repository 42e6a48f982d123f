/*
 * Pairs an ImageTemplate with an optional IxviNixImageType and parcels them as the nullable type
 * followed by the template's own data, which CREATOR reads back in that order.
 */
package jalvitro.mobile.domain.model.ui.ixvinix

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.template.ImageTemplate

data class IxviNixImage(
    val type: IxviNixImageType? = null,
    val image: ImageTemplate,
) : Parcelable {

    /**
     * A null type shows the same label as FRay; the when covers every sealed subtype plus null, so
     * adding a subtype requires a new branch here.
     */
    val displayType: String
        get() = when (type) {
            IxviNixImageType.Uv -> "UV"
            IxviNixImageType.Portrait -> "Portrait"
            IxviNixImageType.FRay,
            null -> "F-RAY"
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the type's class ahead of its data so readParcelable below can
        // locate the matching CREATOR, and it writes a null marker when type is null.
        parcel.writeParcelable(type, flags)
        image.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<IxviNixImage> {

            override fun createFromParcel(parcel: Parcel): IxviNixImage {
                return IxviNixImage(
                    type = parcel.readParcelable(IxviNixImage::class.java.classLoader),
                    image = ImageTemplate.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<IxviNixImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
