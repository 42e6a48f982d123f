package app.signup

import jalvitro.mobile.R
import android.view.View

class TermsClickCoroutine(
    val view: View,
    val viewModel: SignUpTermsViewModel
) {
    /**
     * Maps the tapped view to a page address and title, then emits them. Any other view id emits
     * nothing.
     */
    suspend fun invoke() {
        val data =
            when (this.view.id) {
                R.id.terms_click_terms_data -> TermsData(
                    this.viewModel.webviewUrlConfig.webFrontUrl
                        .joinLocation(),
                    this.viewModel.resourceManager.getString(R.string.terms_click_text))

                R.id.terms_click_terms_data_2 -> TermsData(
                    this.viewModel.webviewUrlConfig.webFrontUrl
                        .joinPolicyMarketing(),
                    this.viewModel.resourceManager.getString(R.string.terms_click_text_2))

                R.id.terms_click_terms_data_3 -> TermsData(
                    this.viewModel.webviewUrlConfig.webFrontUrl
                        .joinPolicyPrivacy(),
                    this.viewModel.resourceManager.getString(R.string.terms_click_text_3))

                R.id.terms_click_terms_data_4 -> TermsData(
                    this.viewModel.webviewUrlConfig.webFrontUrl
                        .joinPolicyTerms(),
                    this.viewModel.resourceManager.getString(R.string.terms_click_text_4))

                else -> return
            }
        this.viewModel.navigationEvents.emit(data)
    }
}
