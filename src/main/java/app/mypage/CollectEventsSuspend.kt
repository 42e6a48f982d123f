/*
 * Loads scraps once, then reloads on every refreshTrigger value after its first.
 */
package app.mypage

import kotlinx.coroutines.flow.drop

internal suspend fun MyScrapViewModel.collectEventsSuspend() {
    reloadScraps()
    refreshTrigger.drop(1).collect {
        reloadScraps()
    }
}
