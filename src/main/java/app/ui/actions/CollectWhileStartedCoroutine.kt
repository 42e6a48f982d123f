/*
 * Runs observeReviewState each time the fragment's view lifecycle reaches STARTED, and cancels it
 * when the view drops below STARTED.
 */
package app.ui.actions

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.home.ReviewFragment

@SuppressLint("RepeatOnLifecycleWrongUsage")
suspend fun ReviewFragment.collectWhileStarted() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeReviewState()
    }
}
