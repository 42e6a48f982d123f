/*
 * Handles events for the fragment. Kind 0 shows the loading overlay whatever the value is. Any
 * other kind treats the value as an analysis screen model, stores it with saving turned off and
 * navigates to the result screen.
 */
package app.ixvinix.async

import app.core.LoadingOverlayHelper
import app.brisavel.BrisaVelViewModel
import app.navigation.AnalysesResultNavigator
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment

internal class IxviNixEmitter(
    private val fragment: IxviNixMainFragment,
    private val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val b = fragment
        when (kind) {
            0 -> {
                LoadingOverlayHelper.of(b).show(true)
            }
            else -> {
                // A value of another type throws ClassCastException here, which ends the
                // collection that is feeding this emitter.
                value as AnalysisScreenUiModel
                val m = value
                val isSelected = false
                (b.brisaVelViewModel as BrisaVelViewModel).updateUiModel(
                    m.copy(
                        common = m.common.copy(isNeedSave = isSelected)
                    )
                )
                AnalysesResultNavigator.navigate(null)
            }
        }
    }
}
