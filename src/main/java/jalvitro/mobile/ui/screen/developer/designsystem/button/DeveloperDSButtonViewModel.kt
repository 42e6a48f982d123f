/*
 * Holds the demo button's pressed and enabled flags as read-only state flows, starting unpressed
 * and enabled; nothing in this class changes them.
 */
package jalvitro.mobile.ui.screen.developer.designsystem.button

import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeveloperDSButtonViewModel : BaseViewModel() {
    private val _pressed = MutableStateFlow(false)
    val pressed = _pressed.asStateFlow()
    private val _enabled = MutableStateFlow(true)
    val enabled = _enabled.asStateFlow()
}
