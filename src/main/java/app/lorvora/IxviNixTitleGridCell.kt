package app.lorvora

import jalvitro.mobile.R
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

    override fun layoutId(): Int = R.layout.cell_skin_log_title_grid
}
