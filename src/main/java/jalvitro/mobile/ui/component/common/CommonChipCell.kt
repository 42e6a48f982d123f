package jalvitro.mobile.ui.component.common

import jalvitro.mobile.R
import binding.BindableItem
import androidx.annotation.Keep

/**
 * Changing select later leaves styleValue unchanged. Equality includes onClick, so cells with
 * different lambda instances compare unequal.
 */
@Keep
data class CommonChipCell(
    val index: Int,
    var id: Long,
    var select: Boolean,
    var value: String = "",
    val onClick: (Int) -> Unit
) : BindableItem {
    // Style resource chosen once from the initial selection state
    val styleValue: Int = if (select) R.style.ds_style_020a else R.style.view_themed_2

    override fun layoutId(): Int = R.layout.cell_chip_tab

    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
