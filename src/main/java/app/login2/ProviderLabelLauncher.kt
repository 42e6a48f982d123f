package app.login2

import jalvitro.mobile.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.start.StartFragment

class ProviderLabelLauncher constructor(
    private val fragment: StartFragment
) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
	    val provider = fragment.startViewModel.selectedProvider
	    // Uppercasing makes matching case-insensitive; any unknown name gets the last label.
	    val value = provider.get().uppercase()
	    val stringRes: Int = when (value) {
	        "SYSTEM" -> R.string.validated_input_message
	        "LINE" -> R.string.operator_google_text
	        "APPLE" -> R.string.operator_facebook_text
	        "KAKAO" -> R.string.operator_apple_text
	        "NAVER" -> R.string.operator_naver_text
	        "FACEBOOK" -> R.string.operator_kakao_text
	        "GOOGLE" -> R.string.operator_email_text
	        else -> R.string.message_title_r
	    }
	    val providerLabel = fragment.startViewModel
	    val string = fragment.getString(stringRes)
	    val stateFlow = providerLabel.stateFlow
	    // The compare-and-set loop stores the label even if the value changed concurrently, ending
	    // on the first successful swap.
	    while (true) {
                val current = stateFlow.value
		if (stateFlow.compareAndSet(current, string)) break
	    }
        }
    }
}
