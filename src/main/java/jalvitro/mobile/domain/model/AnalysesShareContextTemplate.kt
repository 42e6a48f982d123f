/*
 * Share payload holding an age, a doctor's name and image URL, and a list of opinion lines, which
 * can be passed as an Android Parcel. writeToParcel and the private Parcel constructor must keep
 * the same field order, and CREATOR rebuilds instances through that constructor.
 */
package jalvitro.mobile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AnalysesShareContextTemplate(
    val age: Int,
    val doctorName: String,
    val doctorImageUrl: String,
    val doctorOpinion: List<String>,
) : RequestBodyShareContextsTemplate(), Parcelable {

    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        parcel.run {
            writeInt(age)
            writeString(doctorName)
            writeString(doctorImageUrl)
            writeStringList(doctorOpinion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalysesShareContextTemplate> {
        override fun createFromParcel(parcel: Parcel): AnalysesShareContextTemplate {
            return AnalysesShareContextTemplate(parcel)
        }

        override fun newArray(size: Int): Array<AnalysesShareContextTemplate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each !! throws if a string or list reads back as null. A parcel not written by writeToParcel
     * therefore fails here instead of producing null fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
    ) {
    }
}
