/*
 * Makes a hospital filter, made of a name and a list of selectable codes, Parcelable by hand. Each
 * class writes its fields in a fixed order, and its CREATOR must read them back in exactly that
 * order. The outer writer hands each item to CodeSelector's writer, and the outer reader rebuilds
 * items through CodeSelector.CREATOR.
 */
package jalvitro.mobile.domain.model.ui.event

import android.os.Parcel
import android.os.Parcelable

import jalvitro.mobile.domain.model.template.CodeTemplate
import kotlinx.parcelize.parcelableCreator

data class HospitalFilterModel(
    val id: Long,
    val name: CodeTemplate,
    val properties: List<CodeSelector> = emptyList(),
) : Parcelable {
    data class CodeSelector(
        val isSelect: Boolean,
        val code: CodeTemplate,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats
            // any nonzero value as true.
            parcel.writeInt(if (isSelect) 1 else 0)
            code.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CodeSelector> {
            override fun createFromParcel(parcel: Parcel): CodeSelector = CodeSelector(
                parcel.readInt() != 0,
                parcelableCreator<CodeTemplate>().createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<CodeSelector?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        name.writeToParcel(this, flags)
        // The count goes before the items so the reader knows how many selectors follow; for
        // example, 2 is followed by two selectors.
        writeInt(properties.size)
        properties.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HospitalFilterModel> {
        override fun createFromParcel(parcel: Parcel): HospitalFilterModel {
            return HospitalFilterModel(
                parcel.readLong(),
                parcelableCreator<CodeTemplate>().createFromParcel(parcel),
                List(parcel.readInt()) { CodeSelector.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<HospitalFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
