/*
 * Forwards the code of a non-null selected phone country to the phone verification view model and
 * ignores null emissions.
 */
package app.member.profile

import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class PhoneCountrySelectionHandler(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun handle(value: PhoneCountry?) {
        value?.let { fragment.phoneVerifyViewModel.onPhoneCountryChanged(it.countryCode) }
    }
}
