/*
 * Compares each edited form value with the stored member: an equal value clears its input, and a
 * different one goes to applyIfNotEmpty with an InputFieldValidation for that field. The last
 * variant instead answers whether a profile id needs checking, and it is the only result that is
 * not Unit.
 */
package app.member.profile

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.component.InputModel

class InputValidationPredicate(
	private val viewModel: ForeignUserInfoViewModel,
	private val variant: Int
) : (InputModel) -> Any, androidx.lifecycle.Observer<InputModel> {

	/** As the form's input observer (ForeignUserInfoUpdateFragment): each change of the input is checked. */
	override fun onChanged(value: InputModel) {
		invoke(value)
	}

	// Variants 0-3 validate a changed field against the stored member; the last one tests the profile id.
	override fun invoke(model: InputModel): Any {
		var matches = false
		when (variant) {
			0 -> {
				val member = viewModel.mutableMember.value
				val same = model.data == member?.name
				val nameInput = viewModel.nameInput
				if (!same) {
					ForeignUserInfoViewModel.applyIfNotEmpty(nameInput, InputFieldValidation(model, viewModel, 0))
				} else {
					viewModel.clearInput(nameInput)
				}
				return Unit
			}
			1 -> {
				// Dots are removed before comparing, so 1990.01.31 equals a stored 19900131 and
				// counts as unchanged.
				val birthdate = model.data.replace(".", "")
				val member = viewModel.mutableMember.value
				val same = birthdate == member?.birthdate
				val birthdateInput = viewModel.birthdateInput
				if (!same) {
					ForeignUserInfoViewModel.applyIfNotEmpty(birthdateInput, InputFieldValidation(model, viewModel, 1))
				} else {
					viewModel.clearInput(birthdateInput)
				}
				return Unit
			}
			2 -> {
				val member = viewModel.mutableMember.value
				val same = model.data == member?.email
				val emailInput = viewModel.emailInput
				if (!same) {
					// Email maps to validation variant 3 and profile id to 2, so the numbering
					// here does not match InputFieldValidation's.
					ForeignUserInfoViewModel.applyIfNotEmpty(emailInput, InputFieldValidation(model, viewModel, 3))
				} else {
					viewModel.clearInput(emailInput)
				}
				return Unit
			}
			3 -> {
				val member = viewModel.mutableMember.value
				val same = model.data == member?.profileId
				val profileIdInput = viewModel.profileIdInput
				if (!same) {
					ForeignUserInfoViewModel.applyIfNotEmpty(profileIdInput, InputFieldValidation(model, viewModel, 2))
				} else {
					viewModel.clearInput(profileIdInput)
				}
				return Unit
			}
			else -> {
				// True only for a not-yet-complete id that fits the pattern and differs from the
				// stored one; a null member counts as different.
				if (model.state != Constants.FilterState.COMPLETE) {
					if (Regex("[\\p{L}\\p{M}0-9-_]{2,10}").matches(model.data)) {
						val member = viewModel.mutableMember.value
						if (member?.profileId != model.data) {
							matches = true
						}
					}
				}
				return matches
			}
		}
	}
}
