/*
 * Exposes writable enabled and pressed flags for two demo buttons.
 */
package jalvitro.mobile.ui.screen.developer.designsystem.button

import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class DeveloperDSEtcButtonViewModel : BaseViewModel() {
    val primaryEnabled = MutableStateFlow(true)
    val secondaryEnabled = MutableStateFlow(false)
    /**
     * Both pressed flags copy secondaryEnabled once, so they start false and do not track it
     * later.
     */
    val primaryPressed = MutableStateFlow(secondaryEnabled.value)
    val secondaryPressed = MutableStateFlow(secondaryEnabled.value)
}
