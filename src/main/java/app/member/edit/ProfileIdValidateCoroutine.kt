package app.member.edit

import jalvitro.mobile.R
import analysis.error.AuthError2
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType

/**
 * Asks the server whether the entered profile id can be used and writes the
 * outcome into the profile-id field:
 *  * On success — the field's default message, valid=true
 *  * On failure — `<AuthError2.details>` (or the common error text), valid=false
 */
internal suspend fun MemberEditViewModel.profileIdValidateCoroutine() {
    // Checks the text currently typed in the profile-id field, not the member's stored id.
    val request = Validate.RQ(ValidateType.PROFILE_ID, nameFieldFlow.value.text)
    requestValidateUseCase.validate(request)
        .onSuccess {
            nameField.value = nameField.value.copy(
                message = resourceManager.getString(R.string.msg_alert_name),
                isError = false,
                isValid = true,
            )
        }.onFailure { e ->
            val text = (e as? AuthError2)?.details
                ?: resourceManager.getString(R.string.msg_common_error)
            // valid=false here keeps formValid false until the id is edited or validated again.
            nameField.value = nameField.value.copy(
                message = text,
                isError = true,
                isValid = false,
            )
        }
}
