/*
 * Fetches the member's profile and copies it into the view model's inputs, phone country, home
 * country, mutableMember and profileRequest. Values are normalized the same way
 * ProfileFormValidator does it, so an untouched form matches the loaded baseline. A failed fetch
 * shows a dialog whose confirm button re-runs the validity update.
 */
package app.member.profile

import analysis.error.AuthError2
import jalvitro.mobile.domain.constants.Constants.FilterState
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.coroutines.flow.update

suspend fun ForeignUserInfoViewModel.loadProfile() {
    requestProfilesUseCase.getProfiles().onSuccess { rs -> val it = rs as Profiles.RS
        nameInput.value?.data = it.payload.member.name
        emailInput.value?.data = it.payload.member.email
        cellPhoneInput.value?.data =
            ForeignUserInfoViewModel.removeSpaces(it.payload.member.profileId)
        // NONE leaves the sex input empty and in ERROR, so the kind 0 form check returns false
        // until a sex is chosen.
        if (it.payload.member.sex.name == "NONE") {
            sexInput.value?.setState(FilterState.ERROR)
        } else {
            sexInput.value?.data = it.payload.member.sex.name
            sexInput.value?.setState(FilterState.CHECK)
        }
        birthdateInput.value?.data = it.payload.member.birthdate.orEmpty()
        setPhoneNumber(it.payload.member.cellPhone.replace("-", ""))
        updatePhoneCountry(
            PhoneCountry(
                countryCode = it.payload.member.countryCode.orEmpty(),
                countryCallingCode = it.payload.member.countryCallingCode.orEmpty()
            )
        )
        // A null home country keeps mutableCountry as it was; the form check then treats a null
        // country code as empty.
        it.payload.member.homeCountryCode?.let { country ->
            mutableCountry.value = CountryCodeModel(country)
        }
        // A non-null mutableMember is one of the conditions for the form check's per-field pass.
        mutableMember.update { _ -> it.payload.member }
        profileRequest = Profiles.RQ(
            it.payload.member.name,
            it.payload.member.birthdate?.replace(".", "") ?: "",
            it.payload.member.email,
            it.payload.member.sex.name,
            it.payload.member.cellPhone.replace("-", ""),
            ForeignUserInfoViewModel.removeSpaces(it.payload.member.profileId),
            it.payload.member.homeCountryCode,
            it.payload.member.countryCode,
            it.payload.member.countryCallingCode
        )
    }.onFailure {
        showOneButtonDialog(
            onConfirm = { ProfileFormValidator(this, 1).invoke() },
            message = (it as? AuthError2)?.message
        )
    }
}
