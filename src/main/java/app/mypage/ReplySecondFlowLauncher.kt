/*
 * Runs ReplyUnreadCollector only while the fragment is at least STARTED. It is cancelled on stop
 * and relaunched from scratch on the next start.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import kotlinx.coroutines.CoroutineScope

class ReplySecondFlowLauncher(
    private val fragment: MyReplyFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ReplyUnreadCollector(fragment))
    }
}
