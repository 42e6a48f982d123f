package app.navigation

import android.os.Bundle
import app.dialog.DefaultMoveAction
import app.dialog.EventBus

/**
 * Moves on to the analysis result once the report is stored in the analysis view model: posts the
 * same [DefaultMoveAction] that AnalysesDetailCollector / TimelineListFragment post after
 * `updateUiModel`. No evidence beyond app.ixvinix.async.IxviNixEmitter.
 */
object AnalysesResultNavigator {
    fun navigate(bundle: Bundle?) {
        EventBus.post(DefaultMoveAction(bundle))
    }
}
