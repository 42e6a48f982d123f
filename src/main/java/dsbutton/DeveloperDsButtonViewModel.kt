package dsbutton

import app.ui.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the developer design-system button screen (DeveloperDSButtonFragment): whether the
 * buttons show a long label and whether they are enabled, each driven by one of the screen's two
 * switches. Starts with short labels and enabled buttons, as DeveloperDSButtonViewModel's preview
 * state does; no evidence beyond DeveloperDSButtonFragment for more.
 */
class DeveloperDsButtonViewModel : AppViewModel() {
    private val _isLongText = MutableStateFlow(false)
    val isLongText: StateFlow<Boolean> = _isLongText.asStateFlow()

    private val _enableStates = MutableStateFlow(true)
    val enableStates: StateFlow<Boolean> = _enableStates.asStateFlow()

    /** The flow DeveloperDsButtonStateCollector collects (kind 0): the long-label switch. */
    val stateFlow: StateFlow<Boolean> get() = isLongText

    /** The flow DeveloperDsButtonCountCollector collects (kind 1): the enabled switch. */
    val countFlow: StateFlow<Boolean> get() = enableStates

    fun updateIsLongText(isLongText: Boolean) {
        _isLongText.value = isLongText
    }

    fun updateEnableStates(enabled: Boolean) {
        _enableStates.value = enabled
    }
}
