/*
 * Bindable item carrying resId and a click callback that receives the cell itself; the other
 * overrides return fixed constants and a null model id.
 */
package app.editor.cells

import binding.BindableItem
import app.ui.actions.HomeCallbackAdapter

data class StickerItemCell(
    val resId: Int,
    val onClickItem: (StickerItemCell) -> Any?
) : BindableItem {
    override fun layoutId(): Int {
        return 2131558876
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun bindingVariableId(): Int? {
        return 38
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
