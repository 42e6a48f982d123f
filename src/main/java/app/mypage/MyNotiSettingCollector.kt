/*
 * Passes each value of the fragment navigator's state flow to a NotiSettingFlowCallback.
 */
package app.mypage

import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment

suspend fun collectNotiSettings(fragment: MyNotiSettingFragment) {
    val viewModel = fragment.navigator
    viewModel.state.collect(NotiSettingFlowCallback(fragment, 1))
}
