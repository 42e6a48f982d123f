/*
 * Binds a title and its image list through variable id 38 into a vertical-cell layout.
 */
package app.lorvora

import app.list.DiffListManager
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixImage

/**
 * Mirrors IxviNixTitleGridCell apart from its layout id.
 */
data class IxviNixTitleVerticalCell(
    val title: String,
    val images: DiffListManager
) : AppbarBinding() {
    override fun bindingVariableId(): Int = 38

    override fun layoutId(): Int = 2131558873
}
