package app.member.edit

import app.form.FormState
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel

/** Pure validation used by [MemberEditViewModel.formValid].
 *
 * True only when the field values differ from the member template, a sex is
 * selected, a country code is set, and both email and profile-id fields are
 * currently valid.
 */
internal fun formValidityCoroutine(
    member: MemberTemplate?,
    countryCode: CountryCodeModel?,
    sex: MemberSexType,
    email: FormState,
    profileId: FormState,
): Boolean =
    !(
        member?.sex == sex &&
            member?.email == email.text &&
            member?.profileId == profileId.text &&
            member?.homeCountryCode == countryCode?.countryCode
    ) &&
        sex != MemberSexType.NONE &&
        (countryCode?.countryCode?.isNotEmpty() == true) &&
        email.isValid &&
        profileId.isValid
