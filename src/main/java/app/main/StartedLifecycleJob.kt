/*
 * While the activity is at least STARTED, collects UnivLinkHub.accountState and shows the
 * account-mismatch dialog for each true value, ignoring false. repeatOnLifecycle cancels the
 * collection when the activity drops below STARTED and starts it again on the next start, and
 * invoke stays suspended until the activity is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartedLifecycleJob(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // 계정 불일치 상태 수집
            launch {
                UnivLinkHub.accountState.collect { state ->
                    when (state) {
                        // true 일때만 팝업 표시
                        true -> activity.dialogSwitcher.showAccountMismatchDialog()
                        false -> Unit
                    }
                }
            }
        }
    }
}
