package ac

import android.view.View
import jalvitro.mobile.ui.screen.login.signup.TermsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Click job of [TermsViewModel]: maps the tapped terms row to its page address and emits it on
 * navigationEvents, with the rows of the in-build sign-up terms screen (app.signup.TermsClickCoroutine).
 * Any other view emits nothing.
 */
class TermsClickAction(
    private val view: View,
    private val viewModel: TermsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val webFrontUrl = viewModel.webviewUrlConfiguration.webFrontUrl
        val url = when (view.id) {
            2131364012 -> webFrontUrl.joinLocation()
            2131364014 -> webFrontUrl.joinPolicyMarketing()
            2131364017 -> webFrontUrl.joinPolicyPrivacy()
            2131364023 -> webFrontUrl.joinPolicyTerms()
            else -> return
        }
        viewModel.navigationEvents.emit(url)
    }
}
