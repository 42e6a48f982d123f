/*
 * Runs the fragment's UI-flow collection inside the calling coroutine.
 */
package app.analysis

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment

suspend fun LoadFirstCoroutine(fragment: AnalysesResultFragment) {
    fragment.collectUiFlow()
}
