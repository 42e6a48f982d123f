/*
 * Maps a clicked view's id to a page URL, built from the web front URL, and a title from string
 * resources. It then emits the pair as a TermsData navigation event. Any id outside the four
 * handled ones returns before anything is emitted.
 */
package app.signup

import android.view.View

class TermsClickCoroutine(
    val view: View,
    val viewModel: SignUpTermsViewModel
) {
    suspend fun invoke() {
        // Each branch pairs one join URL builder with one resource string.
        val data =
            when (this.view.id) {
                2131364012 -> TermsData(
                    this.viewModel.webviewUrlConfig.webFrontUrl
                        .joinLocation(),
                    this.viewModel.resourceManager.getString(2132019143))

                2131364014 -> TermsData(
                    this.viewModel.webviewUrlConfig.webFrontUrl
                        .joinPolicyMarketing(),
                    this.viewModel.resourceManager.getString(2132019145))

                2131364017 -> TermsData(
                    this.viewModel.webviewUrlConfig.webFrontUrl
                        .joinPolicyPrivacy(),
                    this.viewModel.resourceManager.getString(2132019148))

                2131364023 -> TermsData(
                    this.viewModel.webviewUrlConfig.webFrontUrl
                        .joinPolicyTerms(),
                    this.viewModel.resourceManager.getString(2132019150))

                else -> return
            }
        this.viewModel.navigationEvents.emit(data)
    }
}
