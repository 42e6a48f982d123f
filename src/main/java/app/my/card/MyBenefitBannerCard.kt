/*
 * Wraps a DiffListManager that feeds a benefit-banner list, and it compares and hashes by that
 * manager alone.
 */
package app.my.card

import binding.BindableItem
import app.list.DiffListManager

class MyBenefitBannerCard(
    val submittable: DiffListManager,
) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558740

    /**
     * Two cards are equal only when their DiffListManager objects are equal by that class's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyBenefitBannerCard) return false
        if (submittable != other.submittable) return false
        return true
    }

    override fun hashCode(): Int = submittable.hashCode()

    override fun toString(): String = "MyBenefitBannerCard(submittable=$submittable)"
}
