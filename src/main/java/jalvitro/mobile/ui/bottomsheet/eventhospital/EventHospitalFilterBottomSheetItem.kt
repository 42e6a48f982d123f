package jalvitro.mobile.ui.bottomsheet.eventhospital

import app.status.FilterChipListener
import binding.BindableItem
import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.ui.component.common.FilterCodeCell
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventHospitalFilterBottomSheetItem(
    val name: String,
    val filters: List<FilterCodeCell>,
    val type: CodeTemplate? = null,
    var onClick: ((FilterCodeCell) -> Unit)? = null
) : BindableItem, FilterChipListener, Parcelable {
    override fun layoutId(): Int = 2131559461
    override fun bindingVariableId(): Int? = 38
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false

    /** The group's code cells under the name the search view model reads ([filters]). */
    val cells: List<FilterCodeCell> get() = filters

    /**
     * Clicks are forwarded only while onClick is set; a null callback drops them silently.
     */
    override fun onClickChip(item: Parcelable) { val model = item as FilterCodeCell
        onClick?.invoke(model)
    }

    companion object : Parceler<EventHospitalFilterBottomSheetItem> {
        /** The same group with [filters] as its cells (FilterActionHandler kind 2 after a chip toggle). */
        fun withFilters(item: EventHospitalFilterBottomSheetItem, filters: List<FilterCodeCell>): EventHospitalFilterBottomSheetItem =
            item.copy(filters = filters)

        // Nothing is written to the parcel.
        override fun EventHospitalFilterBottomSheetItem.write(parcel: Parcel, flags: Int) {
        }

        /**
         * Reading one back always throws, so an instance put in a Bundle or saved state cannot be
         * restored.
         */
        override fun create(parcel: Parcel): EventHospitalFilterBottomSheetItem =
            throw UnsupportedOperationException()
    }
}

/** [EventHospitalFilterBottomSheetItem.copy] under the cells name the search view model writes. */
fun EventHospitalFilterBottomSheetItem.copy(cells: List<FilterCodeCell>): EventHospitalFilterBottomSheetItem =
    copy(filters = cells)

/** A code cell with its checked state under the name the search view model writes. */
fun FilterCodeCell.copy(isSelected: Boolean): FilterCodeCell = copy(checked = isSelected)
