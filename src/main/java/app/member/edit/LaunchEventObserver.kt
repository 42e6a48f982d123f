/*
 * Runs the navigation event collector while the fragment is at least started, cancelling it on
 * stop and restarting it on start.
 */
package app.member.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

// Launches event observation within lifecycle scope.
suspend fun LaunchEventObserver(
    fragment: UserInfoUpdateFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ObserveEventSuspend(fragment)
    }
}
