/*
 * Writes form callbacks into the view model's input models, and the variant picks how the two
 * untyped arguments are read: a birth date check result, a text change from an input view, or a
 * sex button choice.
 */
package app.member.profile

import app.imagepicker.InputValidators
import app.input.SelectionButton
import jalvitro.mobile.R
import jalvitro.mobile.custom.InputView
import jalvitro.mobile.domain.constants.Constants

class InputChangeListener(
	private val viewModel: ForeignUserInfoViewModel,
	private val variant: Int
) : (Any?, Any?) -> Unit {

	override fun invoke(first: Any?, second: Any?) {
		when (variant) {
			0 -> {
				// Birth date check result: validity flag and optional error message resource.
				val valid = first as Boolean
				// A null message resource still shows the error, with an empty message; with no
				// birth date input model nothing is shown.
				val messageRes = second as Int?
				if (valid) {
					viewModel.birthdateInput.value?.setState(Constants.FilterState.COMPLETE)
				} else {
					val value = viewModel.birthdateInput.value
					if (value != null) {
						val message = if (messageRes != null) {
							viewModel.resourceManager.getString(messageRes) ?: ""
						} else {
							""
						}
						InputValidators.showError(value, message)
					}
				}
			}
			1 -> {
				val view = first as InputView?
				val sequence = second as CharSequence?
				val text = viewModel.removeSpaces(sequence.toString())
				val id = view?.id
				if (id == R.id.name_input) {
					viewModel.nameInput.value?.data = sequence.toString()
				} else if (id == R.id.birth_date_input) {
					viewModel.birthdateInput.value?.data = text
				} else if (id == R.id.email_input) {
					viewModel.emailInput.value?.data = text
				} else if (id == R.id.phone_input) {
					viewModel.profileIdInput.value?.data = text
				}
			}
			else -> {
				// Only the clicked button in the second argument is read, and other ids leave the
				// sex input untouched.
				val button = second as SelectionButton?
				val id = button?.id
				if (id == R.id.btnFirst) {
					viewModel.sexInput.value?.data = "FEMALE"
					viewModel.sexInput.value?.setState(Constants.FilterState.CHECK)
				} else if (id == R.id.btnMiddle) {
					viewModel.sexInput.value?.data = "MALE"
					viewModel.sexInput.value?.setState(Constants.FilterState.CHECK)
				}
			}
		}
	}
}
