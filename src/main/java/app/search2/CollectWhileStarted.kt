package app.search2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.search.SearchFragment

/**
 * viewLifecycleOwner 가 STARTED 상태인 동안 collect 블록을 반복 실행한다.
 */
internal suspend fun SearchFragment.collectWhileStarted() {
    // Block is cancelled below STARTED and rerun on each start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        searchRxCheck()
    }
}
