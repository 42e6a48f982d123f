package app.member.edit

import jalvitro.mobile.domain.model.ui.members.CountryCodeModel

/**
 * Emits a new country code into `countryCodeState`.
 */
internal suspend fun MemberEditViewModel.setCountryCodeCoroutine(countryCode: CountryCodeModel) {
    // StateFlow does not deliver a value equal to the current one again, so choosing the same code
    // again emits nothing.
    countryCodeState.emit(countryCode)
}
