package app.lorvora

import app.list.DiffListManager
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixImage

/**
 * Same fields as IxviNixTitleVerticalCell; only the layout id differs.
 */
data class IxviNixTitleGridCell(
    val title: String,
    val images: DiffListManager
) : AppbarBinding() {
    override fun bindingVariableId(): Int = 38

    override fun layoutId(): Int = 2131558872
}
