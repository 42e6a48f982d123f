package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity

/**
 * Runs on the fragment scope: while the fragment is RESUMED, the shared loading flag of the
 * screen's view model shows or hides the host's loading dialog (false or null hides it). onStop
 * dismisses the dialog; the current flag is applied again on the next resume.
 */
internal class FragmentScopeCollector(
    private val self: BaseFragment
) {
    suspend fun run() {
        self.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            self.viewModel().loadingStatus.status.asFlow().collect { isLoading ->
                (self.baseInterface as MainActivity).setLoadingVisible(isLoading == true)
            }
        }
    }
}
