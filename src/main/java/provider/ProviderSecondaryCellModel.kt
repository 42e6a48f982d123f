/*
 * Describes one secondary provider cell for a bindable list; it matches the primary cell model
 * except for its click adapter type and its layout id.
 */
package provider

import binding.BindableItem
import app.button2.ButtonSpec
import app.identify.method.ProviderClickAdapter

class ProviderSecondaryCellModel(
    val providerModel: ButtonSpec,
    val onClickCell: ProviderClickAdapter
) : BindableItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderSecondaryCellModel) return false

        // Identity check on the spec: only the same instance passes, while the click adapter uses
        // equals.
        if (providerModel !== other.providerModel) return false
        if (onClickCell != other.onClickCell) return false

        return true
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun layoutId(): Int {
        return 2131558852
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun toString(): String {
        return "ProviderSecondaryCell(providerModel=" + providerModel + ", onClickCell=" + onClickCell + ")"
    }

    override fun hashCode(): Int {
        // Hash mixes both fields as hash(spec) * 31 + hash(adapter).
        return providerModel.hashCode() * 31 + onClickCell.hashCode()
    }
}
