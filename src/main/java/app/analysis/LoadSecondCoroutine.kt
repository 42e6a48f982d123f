/*
 * Runs the fragment's UI-event collection inside the calling coroutine.
 */
package app.analysis

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment

suspend fun LoadSecondCoroutine(fragment: AnalysesResultFragment) {
    fragment.collectUiEvents()
}
