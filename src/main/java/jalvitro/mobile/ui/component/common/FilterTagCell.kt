package jalvitro.mobile.ui.component.common

import jalvitro.mobile.R
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.resources.FormatResources

/**
 * As a data class, equals and hashCode include onClick and type, so cells that differ only in
 * their callback instance are not equal.
 */
@Keep
data class FilterTagCell(
    var parentId: Long,
    var id: Long,
    val resource: FormatResources,
    val checked: Boolean = false,
    var onClick: ((FilterTagCell)->Unit)? = null,
    val type: Any? = null
) : BindableItem, Parcelable{
    override fun getModelId(): Long?
        = null
    override fun layoutId(): Int {
        return R.layout.cell_filter_tag
    }
    // Data-binding variable id for this cell
    override fun bindingVariableId(): Int {
        return 38
    }
    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nothing of this cell is written to the parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }
    /**
     * A chip of the review filter sheet under the names ReviewFilterSheetAction gives it: its group
     * ([itemType], the parent), its place in the group ([itemId]), its text and whether it is selected.
     */
    constructor(itemType: Long, itemId: Long, name: FormatResources, isSelected: Boolean) :
        this(parentId = itemType, id = itemId, resource = name, checked = isSelected)

    companion object {
        const val FRAY_FILTER_PARENT_ID = 100L
        @JvmField val CREATOR: Parcelable.Creator<FilterTagCell> = FilterTagCellCreator
    }
}
