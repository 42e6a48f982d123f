/*
 * Collects settingEvent and passes each value to NotiSettingFlowCallback with kind 3, which keeps
 * events apart from the kind 2 state values.
 */
package app.mypage

import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment
import kotlinx.coroutines.CoroutineScope

class NotiSettingUnreadCollector(
    private val fragment: MyNotiSettingFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.settingEvent
        flow.collect(NotiSettingFlowCallback(fragment, 3))
    }
}
