/*
 * Shows a BankModel in a list cell with a fixed layout and binding variable. It carries a click
 * adapter, and equality and hashing follow both fields the way a data class would.
 */
package app.ui.cells

import binding.BindableItem

import app.explore.CallbackAdapter

import jalvitro.mobile.ui.bottomsheet.bank.BankModel

class BankCell(val item: BankModel, val onClickItem: CallbackAdapter) : BindableItem {

    override fun bindingVariableId(): Int? = 53

    /**
     * No stable model id is supplied.
     */
    override fun getModelId(): Long? = null

    override fun layoutId(): Int {
        return 2131558794
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun toString(): String {
        return "BankCell(item=" + item + ", onClickItem=" + onClickItem + ")"
    }

    override fun hashCode(): Int {
        // The hash is item.hashCode()*31 + onClickItem.hashCode(), built from the same two fields
        // that equals compares.
        val i = item.hashCode() * 31
        return onClickItem.hashCode() + i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BankCell) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (onClickItem != other.onClickItem) {
            return false
        }
        return true
    }
}
