package app.validation

import app.imagepicker.InputValidators
import app.member.profile.ForeignUserInfoViewModel
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.model.component.InputModel

/**
 * Receives the local birth date check (InputValidators.validateBirthDate): a valid date is sent for
 * server BIRTHDATE validation; an invalid one shows its error message on the birth date input.
 */
class BirthDateResultHandler(
    private val viewModel: ForeignUserInfoViewModel,
    private val input: InputModel,
    private val minLength: Int
) : (Boolean, Int?) -> Unit {

    override fun invoke(isValid: Boolean, errorMsg: Int?) {
        if (isValid) {
            viewModel.validateInput(input, minLength, ValidateType.BIRTHDATE)
        } else {
            val value = viewModel.birthdateInput.value ?: return
            val message = errorMsg?.let { viewModel.resourceManager.getString(it) } ?: ""
            InputValidators.showError(value, message)
        }
    }
}
