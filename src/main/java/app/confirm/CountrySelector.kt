package app.confirm

import jalvitro.mobile.domain.model.ui.members.PhoneCountry

private suspend fun PhoneVerifyViewModel.selectCountry(countryCode: String?) {
    // A null countryCode throws here, before any state or event changes.
    val callingCode = phoneNumberCountryManager.getPhoneCode(countryCode!!)

    val selectedCountry = PhoneCountry(countryCode.uppercase(), callingCode)
    _phoneCountry.update { current -> selectedCountry }

    events.emit(CountryUpdate(selectedCountry))
}
