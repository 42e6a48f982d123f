package app.ui.developer

import jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSButtonFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the button screen's two switch flows ([kind] 0: long label, 1: enabled): either
 * change rebuilds every button of [fragment], as the screen's own collectors do.
 */
class ButtonFlowCollector(
    private val fragment: DeveloperDSButtonFragment,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Both kinds rebuild: the rebuild rereads both current values.
        fragment.refreshButtons()
    }
}
