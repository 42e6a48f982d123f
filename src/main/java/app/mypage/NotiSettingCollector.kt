/*
 * Collects settingState and passes each value to NotiSettingFlowCallback with kind 2, suspending
 * until the flow ends or is cancelled.
 */
package app.mypage

import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment
import kotlinx.coroutines.CoroutineScope

class NotiSettingCollector(
    private val fragment: MyNotiSettingFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.settingState
        flow.collect(NotiSettingFlowCallback(fragment, 2))
    }
}
