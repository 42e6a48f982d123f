/*
 * Runs ObserveSexTypeSuspend while the fragment is at least started; a new collection begins after
 * each restart.
 */
package app.member.edit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

suspend fun LaunchSexTypeObserver(
    fragment: UserInfoUpdateFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ObserveSexTypeSuspend(fragment)
    }
}
