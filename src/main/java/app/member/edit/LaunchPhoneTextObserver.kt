/*
 * Runs ObservePhoneTextSuspend each time the fragment reaches started and cancels it when it drops
 * below.
 */
package app.member.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

suspend fun LaunchPhoneTextObserver(
    fragment: UserInfoUpdateFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ObservePhoneTextSuspend(fragment)
    }
}
