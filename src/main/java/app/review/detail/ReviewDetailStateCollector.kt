package app.review.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment
import kotlinx.coroutines.CoroutineScope

class ReviewDetailStateCollector(private val fragment: ReviewDetailFragment) {
    suspend fun collect(coroutineScope: CoroutineScope) {
        // Runs the collecting block each time the view reaches STARTED and cancels it when the
        // view drops below that state.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ReviewDetailStateCollectorBlock(fragment))
    }

    /** The form the screen calls: collects in the caller's scope until it is cancelled. */
    suspend operator fun invoke() = kotlinx.coroutines.coroutineScope { collect(this) }
}
