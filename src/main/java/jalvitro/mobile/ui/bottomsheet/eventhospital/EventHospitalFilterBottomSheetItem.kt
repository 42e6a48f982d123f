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
    val filters: List<CodeTemplate>,
    val type: CodeTemplate? = null,
    var onClick: ((FilterCodeCell) -> Unit)? = null
) : BindableItem, FilterChipListener, Parcelable {
    override fun layoutId(): Int = 2131559461
    override fun bindingVariableId(): Int? = 38
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false

    /**
     * Clicks are forwarded only while onClick is set; a null callback drops them silently.
     */
    override fun onClickChip(item: Parcelable) { val model = item as FilterCodeCell
        onClick?.invoke(model)
    }

    companion object : Parceler<EventHospitalFilterBottomSheetItem> {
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
