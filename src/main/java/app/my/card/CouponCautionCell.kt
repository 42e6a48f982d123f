/*
 * Holds a caution cell whose only state is its click function, which is also its identity for
 * comparison.
 */
package app.my.card

import binding.BindableItem

class CouponCautionCell(
    val onClick: () -> Unit,
) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558807

    /**
     * The function is compared with its own equals, so for a lambda that does not override it, two
     * cells match only when they hold the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponCautionCell) return false
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int = onClick.hashCode()

    override fun toString(): String = "CouponCautionCell(onClick=$onClick)"
}
