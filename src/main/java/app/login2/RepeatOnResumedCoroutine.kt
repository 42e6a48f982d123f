/*
 * While the fragment is resumed, feeds the login view model's loading status to a kind-8
 * LoginCallback, which shows or hides the activity's loading indicator.
 */
package app.login2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.explore.ui.FunctionObserver
import kotlinx.coroutines.awaitCancellation
import jalvitro.mobile.ui.screen.login.start.StartFragment

class RepeatOnResumedCoroutine constructor(
    private val fragment: StartFragment
) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
	    val a0 = fragment.loginViewModel.loadingStatus
	    val a1 = a0.liveData
	    val viewLifecycleOwner = fragment.viewLifecycleOwner
	    val callback = LoginCallback(fragment, 8)
	    val observer = FunctionObserver(callback)
	    a1.observe(viewLifecycleOwner, observer)
	    // Waits until the fragment leaves RESUMED, then removes the observer so that the next
	    // resume does not add a second one.
	    try {
	        awaitCancellation()
	    } finally {
	        a1.removeObserver(observer)
	    }
        }
    }
}
