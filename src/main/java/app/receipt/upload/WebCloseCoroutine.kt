package app.receipt.upload

import jalvitro.mobile.ui.screen.webview.WebFragment
import jalvitro.mobile.ui.screen.webview.close
import kotlinx.coroutines.CoroutineScope

/** Closes the web screen once its page has no history left to go back to (WebFragment.goBackOrClose). */
class WebCloseCoroutine(private val fragment: WebFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navigator.close()
    }
}
