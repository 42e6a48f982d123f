/*
 * Describes one selectable row of a list bottom sheet: an id, an Int title, an optional Int
 * description with a string argument, a check flag and a SortType that defaults to MUCH_ORDERS.
 * The mutable onClick receives the whole item. As a BindableItem it gives a binding list its
 * layout, and it is parceled through the companion Parceler.
 */
package jalvitro.mobile.ui.bottomsheet.list

import binding.BindableItem
import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.enums.SortType
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListBottomSheetItem(
    val id: Long,
    val title: Int,
    val description: Int? = null,
    val descriptionArgument: String = "",
    val isCheck: Boolean = false,
    val type: SortType = SortType.MUCH_ORDERS,
    var onClick: ((ListBottomSheetItem) -> Unit)? = null
) : BindableItem, Parcelable {
    override fun layoutId(): Int = 2131559459
    override fun bindingVariableId(): Int? = 38
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false

    // Other names the item layout's binding reads the members above by.
    val titleRes: Int get() = title
    val descriptionRes: Int? get() = description
    val descriptionArg: String get() = descriptionArgument
    val selected: Boolean get() = isCheck

    companion object : Parceler<ListBottomSheetItem> {
        // Nothing is written to the parcel.
        override fun ListBottomSheetItem.write(parcel: Parcel, flags: Int) {
        }

        /**
         * Reading the item back from a parcel always throws, since write stores no fields.
         */
        override fun create(parcel: Parcel): ListBottomSheetItem =
            throw UnsupportedOperationException()
    }
}
