package jalvitro.mobile.ui.component.common

import jalvitro.mobile.R
import binding.BindableItem
import androidx.annotation.Keep

/**
 * styleValue is outside the constructor, so equals and hashCode ignore it, while copy(select =
 * ...) recomputes it.
 */
@Keep
data class CommonTabCell(
    var id: Int,
    var select: Boolean,
    var title: String = "",
    val onClick: (Int, CommonTabCell) -> Unit
) : BindableItem {
    // Style resource chosen once from the initial selection state
    val styleValue: Int = if (select) R.style.ds_style_024e else R.style.common_tab_style_value

    override fun layoutId(): Int = R.layout.cell_common_tab

    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
