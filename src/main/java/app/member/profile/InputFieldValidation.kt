/*
 * Checks one form field, chosen by the variant, reading the input model given at construction
 * rather than the invoke argument. Names and emails that pass the local check go on to
 * requestValidation, a valid profile id only returns to the default state, and failures show an
 * error on the matching view model input.
 */
package app.member.profile

import app.imagepicker.InputValidators
import app.validation.BirthDateResultHandler
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.model.component.InputModel

class InputFieldValidation(
	private val input: InputModel,
	private val viewModel: ForeignUserInfoViewModel,
	private val variant: Int
) : (InputModel) -> Unit {

	override fun invoke(model: InputModel) {
		when (variant) {
			0 -> {
				if (InputValidators.isValidName(input.data)) {
					ForeignUserInfoViewModel.requestValidation(viewModel, input, 1, ValidateType.NAME, 4)
				} else {
					val value = viewModel.nameInput.value
					if (value != null) {
						InputValidators.showError(value, viewModel.resourceManager.getString(2132017821))
					}
				}
			}
			1 -> {
				// Dots are stripped first, so 1990.01.31 becomes 19900131 before the check, whose
				// result reaches BirthDateResultHandler.
				val birthdate = input.data.replace(".", "")
				val handler = BirthDateResultHandler(viewModel, input, 1)
				InputValidators.validateBirthDate(birthdate, true, 2132017836, handler)
			}
			2 -> {
				// Needs 2 to 10 characters from the class, so a one-character id fails.
				val valid = Regex("[\\p{L}\\p{M}0-9-_]{2,10}").matches(input.data)
				val profileIdInput = viewModel.profileIdInput
				if (valid) {
					val value = profileIdInput.value
					if (value != null) {
						value.setState(Constants.FilterState.DEFAULT)
					}
				} else {
					val value = profileIdInput.value
					if (value != null) {
						InputValidators.showError(value, viewModel.resourceManager.getString(2132018186))
					}
				}
			}
			else -> {
				if (InputValidators.isValidEmail(input.data)) {
					ForeignUserInfoViewModel.requestValidation(viewModel, input, 0, ValidateType.EMAIL, 5)
				} else {
					val value = viewModel.emailInput.value
					if (value != null) {
						InputValidators.showError(value, viewModel.resourceManager.getString(2132017819))
					}
				}
			}
		}
	}
}
