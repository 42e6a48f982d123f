package app.confirm

import analysis.error.AuthError2
import jalvitro.mobile.domain.model.network.verify.SmsCheck

/**
 * Returns early without sending when no phone country is stored.
 */
private suspend fun PhoneVerifyViewModel.sendSmsCode(code: String) {
    val type = verifyType.value
    // Dashes are stripped so the request and the emitted event carry digits only.
    val phone = formattedPhone.value.replace("-", "")

    // Use ?: return to ensure phoneCountry is not null
    val countryData = phoneCountry.value ?: return

    val payload = SmsCheck.RQ(
        type = type.name,
        countryCode = countryData.countryCode,
        phoneCode = countryData.countryCallingCode,
        phoneNum = phone,
        smsNonce = code
    )

    val result = requestCheckSmsCodeUseCase.check(payload)

    // Handle Success
    result.onSuccess {
        setHelper(resourceManager.getString(R.string.msg_member_sms_sucess), true)
        resendVisible.value = true
    }

    // Handle Failure
    result.onFailure { throwable ->
        val errorMessage = (throwable as? AuthError2)?.details
            ?: resourceManager.getString(R.string.err_unknown)

        // Failures other than AuthError2 fall back to a generic message and hide resend.
        setHelper(errorMessage, false)
        resendVisible.value = false
    }

    // Notify UI of verification completion or state change
    events.emit(PhoneAndCode(phone, code))
    // Both events are emitted after either outcome.
    events.emit(BaseFragment(resendVisibleFlow.value))
}
