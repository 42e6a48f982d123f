package app.member.edit

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Loads the member profile. On success:
 *  * fills `memberTemplateState`, `profileRequestState` and `sexState` with
 *    the server's values
 *  * emits the email / profileId events and sets the country code
 *  * formats the birthdate from `yyyyMMdd` into the date pattern resource
 *
 * Failure path: show a 1-button dialog with `IdentifyClickAction(1)`.
 */
internal suspend fun MemberEditViewModel.applyMemberCoroutine() {
    requestProfileUseCase.getProfiles()
        .onSuccess { rs ->
            val member = (rs as Profiles.RS).payload.member
            // Written first because formValid and submitEnabled compare the edited fields against
            // this template.
            memberTemplateState.value = member
            profileRequestState.value = profileRequestState.value.copy(
                name = member.name,
                birthdate = member.birthdate.let {
                    if (!it.isNullOrEmpty()) {
                        // BASIC_ISO_DATE expects yyyyMMdd, e.g. "19900115". Any other form throws
                        // DateTimeParseException here.
                        LocalDate.parse(it, DateTimeFormatter.BASIC_ISO_DATE)
                            .format(DateTimeFormatter.ofPattern(resourceManager.getString(R.string.date_format)))
                    } else {
                        resourceManager.getString(R.string.empty_birthday)
                    }
                },
                cellPhone = member.phoneNum,
            )
            sexState.value = member.sex
            // No replay here either, so only collectors already subscribed get these values.
            emailEvents.emit(member.email)
            profileIdEvents.emit(member.profileId)
            // A blank code leaves countryCodeState null, so formValid stays false until a code is
            // chosen.
            if (!member.homeCountryCode.isNullOrEmpty()) {
                countryCodeState.emit(CountryCodeModel(member.homeCountryCode ?: ""))
            }
        }.onFailure { e ->
            showOneButtonDialog(
                message = e.message,
                onConfirm = IdentifyClickAction(this, 1),
            )
        }
}
