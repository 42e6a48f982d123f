/*
 * Decides whether the sign-up form may be submitted. The answer is false unless a country with a
 * non-empty code is chosen, each field text passes an InputValidators check, and the gender is not
 * NONE.
 */
package app.signup

import app.form.FormState
import app.imagepicker.InputValidators
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel

class FormValidator {

    suspend operator fun invoke(
        currentCountry: CountryCodeModel?,
        emailState: FormState,
        phoneState: FormState,
        nameState: FormState,
        selectedGender: MemberSexType,
    ) = currentCountry?.countryCode?.let {
        // && stops at the first false, so the suspending age check runs only after the earlier
        // checks pass. A null country or a null code reaches the elvis and gives false.
        it.isNotEmpty() &&
                InputValidators.isValidPhone(emailState.text) &&
                InputValidators.checkAgeAsync(phoneState.text).first &&
                InputValidators.isValidEmail(nameState.text) &&
                selectedGender != MemberSexType.NONE
    } ?: false
}
