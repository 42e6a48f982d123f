/*
 * Requests a reCAPTCHA token for the LOGIN action, then shows it in a snackbar and copies it to
 * the clipboard; a failure does nothing.
 */
package app.developer

import app.common2.copyToClipboard
import com.google.android.recaptcha.RecaptchaAction

suspend fun fetchCaptchaToken(viewModel: DeveloperMenuViewModel) {
    viewModel.getCaptchaApiUseCase(RecaptchaAction.LOGIN)
        .onSuccess {
            viewModel.showSnackbarMessage("Captcha Token 발급 완료" + it)
            viewModel.context.copyToClipboard("captchaToken" , it.toString())
        }

}
