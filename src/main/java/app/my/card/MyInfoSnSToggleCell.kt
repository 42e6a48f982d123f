package app.my.card

import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.members.AccountModel

/**
 * One linked-account row of the my-info screen with its link switch. [isEnabled] tells whether the
 * switch may be used; [onToggle] gets this cell when the switch is flipped.
 */
class MyInfoSnSToggleCell(
    val account: AccountModel,
    val isEnabled: Boolean,
    val onToggle: (MyInfoSnSToggleCell) -> Unit,
) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = account.id
    override fun layoutId(): Int = R.layout.cell_my_info_sns_toggle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyInfoSnSToggleCell) return false
        return account == other.account && isEnabled == other.isEnabled && onToggle == other.onToggle
    }

    override fun hashCode(): Int {
        var res = account.hashCode()
        res = 31 * res + isEnabled.hashCode()
        res = 31 * res + onToggle.hashCode()
        return res
    }

    override fun toString(): String =
        "MyInfoSnSToggleCell(account=$account, isEnabled=$isEnabled, onToggle=$onToggle)"
}
