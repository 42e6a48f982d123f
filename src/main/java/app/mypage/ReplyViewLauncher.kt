/*
 * Calls collectReplies inside repeatOnLifecycle at CREATED, so it runs while the fragment
 * lifecycle is created and is cancelled when that lifecycle is destroyed.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import kotlinx.coroutines.CoroutineScope

class ReplyViewLauncher(
    private val fragment: MyReplyFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { collectReplies(fragment) }
    }
}
