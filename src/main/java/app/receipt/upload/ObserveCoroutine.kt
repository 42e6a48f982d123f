package app.receipt.upload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.CoroutineScope

/**
 * While the web screen is STARTED, loads each url its view model posts on the url state
 * (WebViewModel.getUrlStateFlow); null means nothing to load.
 */
class ObserveCoroutine(private val fragment: WebFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.navigator.getUrlStateFlow().collect { url ->
                if (url != null) fragment.loadUrl(null, url)
            }
        }
    }
}
