/*
 * Defines three singleton image kinds, FRay, Uv and Portrait, each with a string value and each
 * parcelable on its own. Every object writes a single int, and its CREATOR reads and discards one
 * int before returning the same singleton, so unparcelling never creates a second instance. find()
 * converts FrayTemplates.FRayImageType values into these kinds.
 */
package jalvitro.mobile.domain.model.ui.ixvinix

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.template.FrayTemplates

/**
 * value holds an uppercase key, which for Portrait differs from the "Portrait" label that
 * IxviNixImage shows.
 */
sealed class IxviNixImageType(val value: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    data object FRay : IxviNixImageType("FRAY") {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FRay> {

            override fun createFromParcel(parcel: Parcel): FRay {
                // Consumes the int that writeToParcel wrote, so the next read, such as the
                // ImageTemplate in IxviNixImage, starts at the correct position.
                parcel.readInt()
                return FRay
            }

            override fun newArray(size: Int): Array<FRay?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The written value is never inspected; it only gives createFromParcel one entry to skip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data object Uv : IxviNixImageType("UV") {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Uv> {

            override fun createFromParcel(parcel: Parcel): Uv {
                parcel.readInt()
                return Uv
            }

            override fun newArray(size: Int): Array<Uv?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data object Portrait : IxviNixImageType("PORTRAIT") {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Portrait> {

            override fun createFromParcel(parcel: Parcel): Portrait {
                parcel.readInt()
                return Portrait
            }

            override fun newArray(size: Int): Array<Portrait?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    companion object {

        /**
         * Null or unlisted FrayTemplates types map to null, which IxviNixImage displays as F-RAY.
         */
        fun find(type: FrayTemplates.FRayImageType?): IxviNixImageType? {
            return when (type) {
                FrayTemplates.FRayImageType.FRAY -> FRay
                FrayTemplates.FRayImageType.UV -> Uv
                FrayTemplates.FRayImageType.PORTRAIT -> Portrait
                else -> null
            }
        }
    }
}
