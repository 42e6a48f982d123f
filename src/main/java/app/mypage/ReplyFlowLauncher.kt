/*
 * Runs ReplyCollector each time the fragment starts and cancels it when the fragment stops, so
 * pageEvents is collected again after every restart.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import kotlinx.coroutines.CoroutineScope

class ReplyFlowLauncher(
    private val fragment: MyReplyFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ReplyCollector(fragment))
    }
}
