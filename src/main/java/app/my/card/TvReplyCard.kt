/*
 * Holds a reply card with the same two fields as PromotionReplyCard, a DiffListManager and an
 * EndlessListener, bound to its own layout.
 */
package app.my.card

import binding.BindableItem
import app.list.DiffListManager
import app.ui.host.EndlessListener

class TvReplyCard(
    val submittable: DiffListManager,
    val endlessListener: EndlessListener,
) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558787

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvReplyCard) return false
        if (submittable != other.submittable) return false
        if (endlessListener != other.endlessListener) return false
        return true
    }

    /**
     * This single expression equals the two-step fold: hashes 2 and 3 give 2*31+3 = 65.
     */
    override fun hashCode(): Int = submittable.hashCode() * 31 + endlessListener.hashCode()

    override fun toString(): String =
        "TvReplyCard(submittable=$submittable, endlessListener=$endlessListener)"
}
