/*
 * Runs the fragment's navigation-request collection inside the calling coroutine.
 */
package app.analysis

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment

suspend fun LoadFourthCoroutine(fragment: AnalysesResultFragment) {
    fragment.collectNavigationRequests()
}
