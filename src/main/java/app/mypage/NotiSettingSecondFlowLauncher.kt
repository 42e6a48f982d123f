/*
 * Runs NotiSettingUnreadCollector while the fragment's own lifecycle is at least CREATED and
 * cancels it on destruction. The call returns only after that.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment
import kotlinx.coroutines.CoroutineScope

class NotiSettingSecondFlowLauncher(
    private val fragment: MyNotiSettingFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, NotiSettingUnreadCollector(fragment))
    }
}
