/*
 * Describes one filter bottom-sheet row: an id, an Int title, tag states kept in a
 * DiffListManager, an optional untyped filter type and a callback that receives the whole item. As
 * a BindableItem it supplies its layout to a binding list, and it is parceled through the
 * companion Parceler.
 */
package jalvitro.mobile.ui.bottomsheet.filter

import binding.BindableItem
import app.list.DiffListManager
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterTagBottomSheetItem(
    val id: Long,
    val titleRes: Int,
    val tagStates: DiffListManager,
    val filterType: Any? = null,
    val onClick: ((FilterTagBottomSheetItem) -> Unit)? = null
) : BindableItem, Parcelable {
    override fun layoutId(): Int = 2131559460
    override fun bindingVariableId(): Int? = 38
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false

    companion object : Parceler<FilterTagBottomSheetItem> {
        // Nothing is written to the parcel.
        override fun FilterTagBottomSheetItem.write(parcel: Parcel, flags: Int) {
        }

        /**
         * Reading the item back from a parcel always throws, and write stores nothing to rebuild
         * it from.
         */
        override fun create(parcel: Parcel): FilterTagBottomSheetItem =
            throw UnsupportedOperationException()
    }
}
