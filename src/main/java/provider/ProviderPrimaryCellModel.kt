/*
 * Describes one primary provider cell for a bindable list, pairing a button spec with its click
 * reference and giving the fixed layout and binding variable the binder uses.
 */
package provider

import binding.BindableItem
import app.button2.ButtonSpec
import app.login2.ProviderSelectionReference

class ProviderPrimaryCellModel(
    val providerModel: ButtonSpec,
    val onClickCell: ProviderSelectionReference
) : BindableItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderPrimaryCellModel) return false

        // The spec is compared by identity, so two equal but distinct specs make cells unequal.
        if (providerModel !== other.providerModel) return false
        if (onClickCell != other.onClickCell) return false

        return true
    }

    override fun getModelId(): Long? {
        // No stable id is given.
        return null
    }

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun layoutId(): Int {
        return 2131558851
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun toString(): String {
        return "ProviderPrimaryCell(providerModel=" + providerModel + ", onClickCell=" + onClickCell + ")"
    }

    override fun hashCode(): Int {
        return providerModel.hashCode() * 31 + onClickCell.hashCode()
    }
}
