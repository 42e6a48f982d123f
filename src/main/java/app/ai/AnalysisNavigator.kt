package app.ai

import android.os.Bundle
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R

/** Opens analysis screens from deeplinks. */
object AnalysisNavigator {
    /** Opens the analysis result screen; [args] carry "analysisId", which the screen reloads by. */
    fun openResult(args: Bundle) {
        EventBus.post(MoveAction(R.id.analysesResultFragment, args))
    }
}
