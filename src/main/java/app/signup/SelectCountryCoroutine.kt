/*
 * Stores the given country code model in the view model's countryCode state, replacing any earlier
 * choice.
 */
package app.signup

import jalvitro.mobile.domain.model.ui.members.CountryCodeModel

class SelectCountryCoroutine(
    val viewModel: SignUpInfoViewModel,
    val countryCodeModel: CountryCodeModel,
) {
    suspend fun invoke() {
        this.viewModel.countryCode.value = this.countryCodeModel
    }
}
