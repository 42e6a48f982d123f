/*
 * Holds a list cell that shows one info string, and it compares and hashes by that string alone.
 */
package app.my.card

import binding.BindableItem

class ByeInfoCell(val info: String) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558799

    /**
     * Two cells with equal text are equal, so the list can treat them as the same content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByeInfoCell) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = "ByeInfoCell(info=$info)"
}
