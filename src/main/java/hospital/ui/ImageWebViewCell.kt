/*
 * Carries a title resource and an image URL for one bindable cell with fixed layout and
 * binding-variable ids and no model id.
 */
package hospital.ui

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import binding.BindableItem

data class ImageWebViewCell(
    @StringRes val titleRes: Int,
    val url: String
): BindableItem {
    @LayoutRes
    override fun layoutId(): Int = 2131558841
    override fun bindingVariableId(): Int? = 38
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
}
