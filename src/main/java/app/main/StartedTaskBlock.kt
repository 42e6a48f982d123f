package app.main

import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The STARTED block of [StartedLifecycleTask]: the account-mismatch collection, as
 * [StartedLifecycleJob] runs it (the dialog shows only on true).
 */
class StartedTaskBlock(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            UnivLinkHub.accountState.collect { state ->
                when (state) {
                    true -> activity.dialogSwitcher.showAccountMismatchDialog()
                    false -> Unit
                }
            }
        }
    }
}
