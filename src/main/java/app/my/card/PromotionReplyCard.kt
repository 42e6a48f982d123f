/*
 * Holds a promotion-reply card that pairs a DiffListManager for its rows with an EndlessListener
 * for paging. Equality and hashing use both.
 */
package app.my.card

import binding.BindableItem
import app.list.DiffListManager
import app.ui.host.EndlessListener

class PromotionReplyCard(
    val submittable: DiffListManager,
    val endlessListener: EndlessListener
) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558759

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionReplyCard) return false
        if (submittable != other.submittable) return false
        if (endlessListener != other.endlessListener) return false
        return true
    }

    /**
     * Manager hash 2 and listener hash 3 give 2*31+3 = 65.
     */
    override fun hashCode(): Int {
        var res = submittable.hashCode()
        res = 31 * res + endlessListener.hashCode()
        return res
    }

    override fun toString(): String =
        "PromotionReplyCard(submittable=$submittable, endlessListener=$endlessListener)"
}
