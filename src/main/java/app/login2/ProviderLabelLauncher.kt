/*
 * Each time the fragment resumes, turns the selected provider's name into a label string and
 * stores it in the start view model's state flow.
 */
package app.login2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.start.StartFragment

class ProviderLabelLauncher constructor(
    private val fragment: StartFragment
) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
	    val provider = fragment.startViewModel.selectedProvider
	    val value = provider.get().uppercase()
	    // The name is uppercased first, so matching ignores case; unrecognised names take the else
	    // resource.
	    val stringRes: Int = when (value) {
	        "SYSTEM" -> 2132017595
	        "LINE" -> 2132017602
	        "APPLE" -> 2132017525
	        "KAKAO" -> 2132017600
	        "NAVER" -> 2132017613
	        "FACEBOOK" -> 2132017568
	        "GOOGLE" -> 2132017575
	        else -> 2132017805
	    }
	    val providerLabel = fragment.startViewModel
	    val string = fragment.getString(stringRes)
	    val stateFlow = providerLabel.stateFlow
	    // Retries compareAndSet until it succeeds, so the new label replaces whatever value is
	    // current.
	    while (true) {
                val current = stateFlow.value
		if (stateFlow.compareAndSet(current, string)) break
	    }
        }
    }
}
