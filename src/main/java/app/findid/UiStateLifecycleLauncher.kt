/*
 * Collects provider clicks through collectLoginState only while the fragment is STARTED.
 * repeatOnLifecycle cancels collection on stop and restarts it on the next start.
 */
package app.findid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

/**
 * 프래그먼트가 STARTED 상태인 동안 로그인 상태 수집
 */
suspend fun launchLoginStateCollection(fragment: FindIdCompleteFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLoginState(fragment)
    }
}
