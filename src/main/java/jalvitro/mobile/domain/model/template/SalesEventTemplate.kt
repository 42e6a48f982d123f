/*
 * Lets a sales event travel between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and the private Parcel constructor walk the fields in one fixed
 * order. The file-level helpers put a presence flag before each nullable list or boolean, so the
 * reader knows how many values follow.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcel
import android.os.Parcelable

data class SalesEventTemplate(
    val id: Long,
    val name: String,
    val summary: String,
    val thumbnailImage: ImageTemplate,
    val representativeSalesProductId: Long,
    val representativeTreatmentId: Long,
    val representativeSolutionTagIds: List<Long>?,
    val representativeTroubleCategoryIds: List<Long>?,
    val hospitalId: Long,
    val trash: Boolean,
    val view: Boolean?,
    val ref: String,
    val order: Boolean,
    val consultation: Boolean,
    val categories: List<String> = emptyList()
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field, because any reordering shifts every later
     * value. The non-null assertions throw if a string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        ImageTemplate.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readOptionalLongList(),
        parcel.readOptionalLongList(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readOptionalBoolean(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(summary)
        // The image is written inline without class info, so it is read back through
        // ImageTemplate's CREATOR at the same position.
        thumbnailImage.writeToParcel(this, flags)
        writeLong(representativeSalesProductId)
        writeLong(representativeTreatmentId)
        writeOptionalLongList(representativeSolutionTagIds)
        writeOptionalLongList(representativeTroubleCategoryIds)
        writeLong(hospitalId)
        writeInt(if (trash) 1 else 0)
        writeOptionalBoolean(view)
        writeString(ref)
        writeInt(if (order) 1 else 0)
        writeInt(if (consultation) 1 else 0)
        writeStringList(categories)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalesEventTemplate> {
            override fun createFromParcel(parcel: Parcel): SalesEventTemplate = SalesEventTemplate(parcel)
            override fun newArray(size: Int): Array<SalesEventTemplate?> = arrayOfNulls(size)
        }
    }
}

// Optional values are preceded by an int flag: 0 for null, 1 for present.
private fun Parcel.readOptionalLongList(): List<Long>? {
    // For example, [5, 7] is stored as 1, 2, 5, 7, and an empty list as 1, 0, which reads back as
    // an empty list rather than null.
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    val list = ArrayList<Long>(size)
    repeat(size) {
        list.add(readLong())
    }
    return list
}

private fun Parcel.readOptionalBoolean(): Boolean? = when (readInt()) {
    // A null view is written as a lone 0, while false is written as 1 then 0.
    0 -> null
    else -> readInt() != 0
}

private fun Parcel.writeOptionalBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

private fun Parcel.writeOptionalLongList(values: List<Long>?) {
    if (values == null) {
        writeInt(0)
        return
    }
    writeInt(1)
    writeInt(values.size)
    for (value in values) {
        writeLong(value)
    }
}
