/*
 * Shows a country entry in a list cell with a fixed layout and binding variable, along with a
 * click lambda. Equality and hashing cover both the item and the lambda, and the companion
 * rebuilds a cell around a new item.
 */
package app.ui.cells

import binding.BindableItem

import jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel

class CountryCell(val item: CountryBottomsheetUiModel, val onClickItem: (CountryBottomsheetUiModel) -> Unit) : BindableItem {

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int {
        return 2131558806
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun toString(): String {
        return "CountryCell(item=" + item + ", onClickItem=" + onClickItem + ")"
    }

    override fun hashCode(): Int {
        val i = item.hashCode() * 31
        // The hash combines the item and the lambda in the same order that equals checks them.
        return onClickItem.hashCode() + i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CountryCell) {
            return false
        }
        val otherItem = other.item
        if (item != otherItem) {
            return false
        }
        // Lambdas compare by instance, so two cells with equal items but separately created
        // handlers are not equal.
        if (onClickItem != other.onClickItem) {
            return false
        }
        return true
    }

    companion object {
        // Copy of the cell with another item and the same click handler
        @JvmStatic
        fun withItem(cell: CountryCell, item: CountryBottomsheetUiModel): CountryCell {
            val onClickItem = cell.onClickItem
            return CountryCell(item, onClickItem)
        }
    }
}
