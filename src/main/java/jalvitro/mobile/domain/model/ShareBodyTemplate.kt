/*
 * Pairs a domain type with an analyses share context and writes both to a Parcel by hand: the enum
 * name first, then the context's own fields.
 */
package jalvitro.mobile.domain.model

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.template.DomainType

data class ShareBodyTemplate(
    val domain: DomainType,
    val model: AnalysesShareContextTemplate,
) : RequestBodyShareContextsTemplate() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domain.name)
        model.writeToParcel(dest, flags)
    }

    class Creator :
        Parcelable.Creator<ShareBodyTemplate> {
        override fun createFromParcel(parcel: Parcel): ShareBodyTemplate {
            // Reads fields in the same order that writeToParcel writes them. A missing string
            // fails at !!, and an unknown name fails at valueOf.
            return ShareBodyTemplate(
                DomainType.valueOf(parcel.readString()!!),
                AnalysesShareContextTemplate.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ShareBodyTemplate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareBodyTemplate> = Creator()
    }
}
