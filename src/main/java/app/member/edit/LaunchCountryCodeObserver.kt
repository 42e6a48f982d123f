/*
 * Runs the country code collector whenever the fragment is at least started; the call suspends
 * until the lifecycle is destroyed.
 */
package app.member.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

// Launches country code observation within lifecycle scope.
suspend fun LaunchCountryCodeObserver(
    fragment: UserInfoUpdateFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ObserveCountryCodeSuspend(fragment)
    }
}
