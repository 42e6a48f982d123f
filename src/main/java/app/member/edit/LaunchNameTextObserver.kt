/*
 * Runs ObserveNameTextSuspend only while the fragment is started or resumed.
 */
package app.member.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

suspend fun LaunchNameTextObserver(
    fragment: UserInfoUpdateFragment
) {
    // Returns only once the lifecycle is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ObserveNameTextSuspend(fragment)
    }
}
