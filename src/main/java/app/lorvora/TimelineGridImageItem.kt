/*
 * Binds one grid image, its position and its click callback through variable id 38.
 */
package app.lorvora

import app.explore.CallbackAdapter
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixImage

data class TimelineGridImageItem(
    val position: Int,
    val image: IxviNixImage,
    val onClick: CallbackAdapter
) : AppbarBinding() {
    override fun bindingVariableId(): Int = 38

    override fun layoutId(): Int = 2131558867
}
