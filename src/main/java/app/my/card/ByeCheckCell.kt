/*
 * Holds a list cell for one ReasonModel, with a check dispatcher and a text-change callback, and
 * binds it through variable 53 into a fixed layout. Equality and hashing use all three fields, so
 * a cell built with a new dispatcher or watcher counts as different even when its reason is
 * unchanged.
 */
package app.my.card

import binding.BindableItem
import app.devtools.ActionDispatcher
import app.ui.actions.ReviewCallbackFunction
import jalvitro.mobile.domain.model.ui.codes.ReasonModel

class ByeCheckCell(
    val item: ReasonModel,
    val onCheckItem: ActionDispatcher,
    val textWatcher: ReviewCallbackFunction
) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558798

    /** The reason this cell shows; the text watcher writes its typed text through it. */
    val data: ReasonModel get() = item

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByeCheckCell) return false
        if (item != other.item) return false
        if (onCheckItem != other.onCheckItem) return false
        if (textWatcher != other.textWatcher) return false
        return true
    }

    /**
     * Uses the same 31-multiplier fold as equals: hashes 1, 2 and 3 give 1026.
     */
    override fun hashCode(): Int {
        var res = item.hashCode()
        res = 31 * res + onCheckItem.hashCode()
        res = 31 * res + textWatcher.hashCode()
        return res
    }

    override fun toString(): String =
        "ByeCheckCell(item=$item, onCheckItem=$onCheckItem, textWatcher=$textWatcher)"
}
