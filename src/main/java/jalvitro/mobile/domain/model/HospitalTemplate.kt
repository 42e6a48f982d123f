/*
 * Describes one hospital's profile, address, location and display flags, and makes it a Parcelable
 * by writing each field in declaration order. Nullable images, likeCount and view are each
 * preceded by an int presence flag, 0 for absent and 1 for present, which createFromParcel reads
 * first to decide whether a value follows. Nested images and the location write their own fields
 * inline, and their CREATORs rebuild them, so the writer and the reader must stay in lockstep.
 */
package jalvitro.mobile.domain.model

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.LocationTemplate

data class HospitalTemplate(
    val id: Long,
    val name: String,
    val briefIntroduction: String,
    val introduction: String,
    val premium: Boolean,
    val logoImage: ImageTemplate?,
    val thumbnailImage: ImageTemplate?,
    val premiumThumbnailImage: ImageTemplate?,
    val landmark: String,
    val address: String,
    val addressDetail: String,
    val place: String,
    val location: LocationTemplate,
    val callMix: String,
    val likeCount: Int?,
    val manages: Boolean,
    val directions: String?,
    val view: Boolean? = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(briefIntroduction)
        parcel.writeString(introduction)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (premium) 1 else 0)

        logoImage.let {
            // A 0 flag alone means null, while a 1 flag is followed directly by the image's own
            // fields, so a null logo takes up one int.
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }

        thumbnailImage.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }

        premiumThumbnailImage.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }

        parcel.writeString(landmark)
        parcel.writeString(address)
        parcel.writeString(addressDetail)
        parcel.writeString(place)
        // location is non-null, so it is written without a flag and read back unconditionally.
        location.writeToParcel(parcel, flags)
        parcel.writeString(callMix)

        // For example, a likeCount of 42 writes 1 then 42, while null writes just 0, so the
        // reader's first readInt decides whether a second one is taken.
        likeCount.let { likeCount ->
            if(likeCount == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(likeCount)
            }
        }

        parcel.writeInt(if (manages) 1 else 0)
        // directions relies on writeString's own null handling rather than a flag, which is why
        // the reader does not assert non-null for it.
        parcel.writeString(directions)

        // When present, view takes two ints: true gives 1,1 and false gives 1,0, while null gives
        // a lone 0.
        view.let { view ->
            if(view == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if(view) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HospitalTemplate> {
        override fun createFromParcel(parcel: Parcel): HospitalTemplate {
            // The arguments are positional and evaluated top to bottom, so they must follow the
            // exact order of writeToParcel.
            return HospitalTemplate(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let{ type ->
                    if (type == 0) null
                    else ImageTemplate.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let{type ->
                    if (type == 0) null
                    else ImageTemplate.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let{ type ->
                    if (type == 0) null
                    else ImageTemplate.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LocationTemplate.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                // a presence flag precedes each nullable value
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<HospitalTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
