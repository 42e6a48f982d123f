/*
 * Feeds each value of the API manager's notification setting state flow to a callback bound to the
 * fragment.
 */
package app.mypage

import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment

internal class NotiSettingStateCollector(private val fragment: MyNotiSettingFragment) {
    suspend fun collectNotiSettings() = fragment.getApiManager().notiSettingState.collect(
        NotiSettingFlowCallback(fragment, 4)
    )
}
