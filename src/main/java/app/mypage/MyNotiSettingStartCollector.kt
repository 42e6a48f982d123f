/*
 * Collects settingState into NotiSettingFlowCallback kind 0 whenever the fragment is at least
 * CREATED, and restarts that collection each time it gets back there.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment

suspend fun collectNotiSettingStart(fragment: MyNotiSettingFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.viewModel.settingState.collect(NotiSettingFlowCallback(fragment, 0))
    }
}
