package app.confirm

import jalvitro.mobile.R
import app.imagepicker.InputValidators
import jalvitro.mobile.domain.model.ui.members.PhoneCountry

private suspend fun PhoneVerifyViewModel.checkPhoneValidity(
    lastPhone: String?, input: String?, country: PhoneCountry?, visible: Boolean
): Boolean {
    // 1. Nothing to check without a country or when the number is unchanged
    if (country == null || lastPhone == country.phoneNum.replace("-", "")) return false

    // 2. Validation of the current country's number
    val isValid = phoneCountry.value?.let { current ->
        if (current.phoneNum.isEmpty()) return@let false

        // Non-Korean numbers skip the local format check and request the SMS directly.
        if (!current.isKoreaCountry()) {
            return@let requestSend() // Side effect
        }

        // Logic for Korea
        val pattern = InputValidators.digitsPattern
        // Dashes are stripped first, so 010-1234-5678 is checked as 01012345678.
        if (InputValidators.isValidPhone(current.phoneNum.replace("-", ""))) {
            requestSend()
        } else {
            setNotice(resourceManager.getString(R.string.err_member_sms_not_invalid), true)
            false
        }
    } ?: false

    // True only when the send succeeded and the caller reports the view visible.
    return (isValid == true && visible)
}
