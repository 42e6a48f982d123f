/*
 * Looks up the calling code for a country code, stores the uppercased country in phoneCountry,
 * then emits a CountryUpdate event.
 */
package app.confirm

import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.coroutines.flow.update

private suspend fun PhoneVerifyViewModel.selectCountry(countryCode: String?) {
    val callingCode = phoneNumberCountryManager.getPhoneCode(countryCode!!)

    val selectedCountry = PhoneCountry(countryCode.uppercase(), callingCode)
    phoneCountry.update { current -> selectedCountry }

    events.emit(CountryUpdate(selectedCountry))
}
