package ac

import jalvitro.mobile.R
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
            R.id.terms_click_terms_data -> webFrontUrl.joinLocation()
            R.id.terms_click_terms_data_2 -> webFrontUrl.joinPolicyMarketing()
            R.id.terms_click_terms_data_3 -> webFrontUrl.joinPolicyPrivacy()
            R.id.terms_click_terms_data_4 -> webFrontUrl.joinPolicyTerms()
            else -> return
        }
        viewModel.navigationEvents.emit(url)
    }
}
