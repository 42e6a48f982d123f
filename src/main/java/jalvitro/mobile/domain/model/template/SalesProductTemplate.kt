/*
 * Holds a sales product record that Gson builds through a custom deserializer and Android passes
 * between components as a Parcelable. writeToParcel writes the fields in declaration order and
 * Creator reads them back in that same order, so any field change must update both together. Enum
 * fields are written as their constant names and restored with valueOf.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import jalvitro.mobile.domain.model.deserializer.SalesProductTemplateDeserializer
import jalvitro.mobile.domain.model.enums.SalesProductType

@JsonAdapter(SalesProductTemplateDeserializer::class)
data class SalesProductTemplate(
    val id : Long,
    val version : Long,
    val hospitalId : Long,
    val name : String,
    val treatmentCount : Int,
    val price : Int,
    val currency : String,
    val type : SalesProductType,
    val priority : Int,
    val salesEventId : Long,
    val categories : MutableList<String>?,
    val discountPrice : Int,
    val discountType : SalesProductDiscountType
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(version)
        dest.writeLong(hospitalId)
        dest.writeString(name)
        dest.writeInt(treatmentCount)
        dest.writeInt(price)
        dest.writeString(currency)
        // The enum is written as its constant name, and valueOf throws IllegalArgumentException
        // when a read name matches no constant.
        dest.writeString(type.name)
        dest.writeInt(priority)
        dest.writeLong(salesEventId)
        // A null categories list is written as a marker, so createStringArrayList gives null back
        // instead of an empty list.
        dest.writeStringList(categories)
        dest.writeInt(discountPrice)
        dest.writeString(discountType.name)
    }

    class Creator : Parcelable.Creator<SalesProductTemplate> {
        override fun createFromParcel(parcel: Parcel): SalesProductTemplate {
            // Arguments follow the write order exactly; the !! on each string read throws if that
            // slot held null.
            return SalesProductTemplate(
                parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                SalesProductType.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readLong(), parcel.createStringArrayList(), parcel.readInt(), SalesProductDiscountType.valueOf(
                    parcel.readString()!!
                )
            )
        }

        override fun newArray(size: Int): Array<SalesProductTemplate?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesProductTemplate> = Creator()
    }
}
