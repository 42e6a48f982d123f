/*
 * Runs the fragment's click-event collection inside the calling coroutine.
 */
package app.analysis

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment

suspend fun LoadThirdCoroutine(fragment: AnalysesResultFragment) {
    fragment.collectClickEvents()
}
