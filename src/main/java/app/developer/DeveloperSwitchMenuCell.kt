/*
 * Describes a developer menu row drawn with the switch layout, keeping onChecked and a checked
 * flag that starts false.
 */
package app.developer

import androidx.annotation.LayoutRes
import app.card.ui.CreateCardAction
import jalvitro.mobile.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

data class DeveloperSwitchMenuCell(
    private val title: String,
    val description: String,
    val onChecked: CreateCardAction
) : DeveloperMenuCell(title, description) {
    /**
     * The writable state behind checkedFlow, which only exposes it read-only.
     */
    val checkedState = MutableStateFlow(false)
    val checkedFlow = checkedState.asStateFlow()

    override fun getTitle() = title

    @LayoutRes
    override fun layoutId() = R.layout.build_item_switch
}
