/*
 * Handles a newly typed phone number: it stops any countdown, restores the send button and
 * recomputes the validation flag. It then notifies the member-profile form and stores the number
 * in the selected country. The steps run in order on the caller's coroutine, and the emit can
 * suspend.
 */
package app.confirm

import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.coroutines.flow.update

suspend fun PhoneVerifyViewModel.submitPhone(phone: String) {
    val verificationTimer = countDownTimer
    verificationTimer?.cancel()
    countDownTimer = null
    sendEnabled.update { true }
    buttonLabel.update { resourceManager.getString(R.string.send_verification_code) }
    // Only refresh the validation result once one has been computed
    if (validated.value != null) {
        // True only for MEMBER_PROFILE when the code matches the held number once dashes are
        // removed, as with "010-12" and "01012". formattedPhone still holds the number from before
        // this call.
        validatedState.update {
            verifyTypeState.value == Constants.VerifyType.MEMBER_PROFILE
                && codeInput.value.replace("-", "") == formattedPhone.value.replace("-", "")
        }
    }
    if (verifyTypeState.value == Constants.VerifyType.MEMBER_PROFILE) {
        events.emit(PhoneAndCode(phoneNumber = phone, code = ""))
    }
    loading.update { false }
    phoneCountry.update { state: PhoneCountry? -> state?.copy(phoneNum = phone) }
    // An emptied field hides the helper and restores its default text.
    if (phone.isEmpty()) setHelper(resourceManager.getString(R.string.sign_up_phone_helper), visible = false)
}
