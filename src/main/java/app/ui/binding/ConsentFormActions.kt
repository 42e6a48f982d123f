package app.ui.binding

import app.signup.MarketingAgreeCoroutine
import app.signup.SignUpTermsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The select-all click of ConsentFormBinding launches [MarketingAgreeCoroutine]; this wraps its
 * suspend invoke as the suspend block CoroutineLauncher.launch takes.
 */
object ConsentFormActions {
    @JvmStatic
    fun marketingAgree(viewModel: SignUpTermsViewModel): suspend CoroutineScope.() -> Unit =
        { MarketingAgreeCoroutine(viewModel).invoke() }
}
