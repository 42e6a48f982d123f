/*
 * Holds a hospital's display data and converts it to and from an Android Parcel so it can be
 * passed between components. writeToParcel writes the fields in declaration order, and
 * createFromParcel reads them back in exactly that order, so the two must always be changed
 * together. Nullable nested objects, the nullable flag and the enum are each preceded by an int
 * presence marker (0 absent, 1 present). Nullable strings rely on Parcel's own null handling
 * instead. Nested images and the location are written and read by their own parcel code.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.enums.HospitalPartnershipStatusType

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
    val directions: String?,
    val directionsGuide: String?,
    val callMix: String,
    val phoneNumber: String?,
    val view: Boolean? = true,
    val manages: Boolean,
    val partnershipStatus: HospitalPartnershipStatusType?,
) : Parcelable {

    /**
     * No special objects such as file descriptors are written, so the content mask is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(briefIntroduction)
        parcel.writeString(introduction)
        parcel.writeInt(if (premium) 1 else 0)
        // A marker of 0 means null; a 1 is followed by the image's own fields, which
        // createFromParcel reads back through ImageTemplate.CREATOR.
        if (logoImage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            logoImage.writeToParcel(parcel, flags)
        }
        if (thumbnailImage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            thumbnailImage.writeToParcel(parcel, flags)
        }
        if (premiumThumbnailImage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            premiumThumbnailImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(landmark)
        parcel.writeString(address)
        parcel.writeString(addressDetail)
        parcel.writeString(place)
        // The location is non-null and written without a marker, so the reader calls
        // LocationTemplate.CREATOR directly at this position.
        location.writeToParcel(parcel, flags)
        // writeString accepts null and readString returns it, so nullable strings need no marker;
        // non-null string fields are read back with !!.
        parcel.writeString(directions)
        parcel.writeString(directionsGuide)
        parcel.writeString(callMix)
        parcel.writeString(phoneNumber)
        // Because view is a nullable Boolean, one or two ints are written: false gives 1 then 0,
        // true gives 1 then 1, and null gives a single 0.
        if (view == null) {
            parcel.writeInt(0)
        } else {
            // presence flag followed by the value
            parcel.writeInt(1)
            parcel.writeInt(if (view) 1 else 0)
        }
        parcel.writeInt(if (manages) 1 else 0)
        // The enum is stored by its constant name; on read, valueOf throws if the name matches no
        // constant of HospitalPartnershipStatusType.
        if (partnershipStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(partnershipStatus.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<HospitalTemplate> {
        /**
         * Constructor arguments are evaluated left to right, so their positional order is the read
         * order. Any reordering shifts every following read, and a required string that reads back
         * as null makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): HospitalTemplate {
            return HospitalTemplate(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ImageTemplate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImageTemplate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImageTemplate.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LocationTemplate.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else HospitalPartnershipStatusType.valueOf(
                    parcel.readString()!!
                )
            )
        }

        /**
         * Array factory required by Parcelable.Creator; the slots start as null.
         */
        override fun newArray(size: Int): Array<HospitalTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
