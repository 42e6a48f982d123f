/*
 * A suspend coroutine body that starts WriteReviewLaunchCoroutine each time the fragment reaches
 * STARTED and cancels it when the fragment drops below STARTED.
 */
package review.write.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import kotlinx.coroutines.CoroutineScope

class WriteReviewStartedCollector(
    val target: WriteReviewFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        target.repeatOnLifecycle(Lifecycle.State.STARTED, WriteReviewLaunchCoroutine(target, null) as suspend CoroutineScope.() -> Unit)
    }
}
