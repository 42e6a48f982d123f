/*
 * Makes a region filter Parcelable by hand: a name, a selection flag and a list of codes that may
 * be null. writeToParcel and createFromParcel must keep the same order: id, name, flag, then the
 * list.
 */
package jalvitro.mobile.domain.model.ui.event

import android.os.Parcel
import android.os.Parcelable

import jalvitro.mobile.domain.model.template.CodeTemplate
import kotlinx.parcelize.parcelableCreator

data class RegionFilterModel(
    val id: Long,
    val name: CodeTemplate,
    val isSelect: Boolean,
    val properties: List<CodeTemplate>? = emptyList(),
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        name.writeToParcel(this, flags)
        writeInt(if (isSelect) 1 else 0)
        // A leading 0/1 flag marks whether the list is present
        if (properties == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(properties.size)
            properties.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegionFilterModel> {
        override fun createFromParcel(parcel: Parcel): RegionFilterModel {
            return RegionFilterModel(
                parcel.readLong(),
                parcelableCreator<CodeTemplate>().createFromParcel(parcel),
                parcel.readInt() != 0,
                run {
                    // A 0 marker gives null; any other marker is followed by a count and that many
                    // CodeTemplates, so an empty list comes back empty rather than null.
                    when (parcel.readInt()) {
                        0 -> null
                        else -> List(parcel.readInt()) { parcelableCreator<CodeTemplate>().createFromParcel(parcel) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RegionFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
