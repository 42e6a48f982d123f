/*
 * Records an attribution click only while loading is true, then emits one of two fixed numeric
 * values to the view model's events.
 */
package app.signup

import jalvitro.mobile.domain.attribution.AttributionKeys

class MarketingAgreeCoroutine(
    val viewModel: SignUpTermsViewModel
) {
    suspend fun invoke() {
        if (this.viewModel.loading.value) {
            this.viewModel.trackAttributionSession(AttributionKeys.JOIN_MarketingTermsAgreeClick)
        }
        this.viewModel.events.emit(
            if (this.viewModel.signUpBundle?.provider == "SYSTEM") {
                2131361914
            } else {
                2131361916
            }
        )
    }
}
