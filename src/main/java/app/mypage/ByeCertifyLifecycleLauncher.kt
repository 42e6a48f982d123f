/*
 * Passes each state of the info view model to observeByeCertifyViewModel while the fragment's
 * lifecycle is at least CREATED.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.ByeCertifyFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ByeCertifyFragment.launchByeCertifyLifecycle() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // collectLatest cancels an unfinished handling of an older state when a newer one arrives.
        infoViewModel.stateFlow.collectLatest { state ->
            observeByeCertifyViewModel(state)
        }
    }
}
