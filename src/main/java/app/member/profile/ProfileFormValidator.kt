/*
 * Validates the profile form of a ForeignUserInfoViewModel when invoked as a no-argument function.
 * With kind 0 it rebuilds profileRequest from the inputs and returns false if a required field is
 * null or empty or the sex input is in ERROR; otherwise it returns whether the form may be
 * submitted. Any other kind only calls updateValidity. On a loaded, edited, initialized form, kind
 * 0 also checks each text field, emits a submit event and clears initialized.
 */
package app.member.profile

import androidx.lifecycle.viewModelScope
import app.imagepicker.InputValidators
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants.FilterState
import jalvitro.mobile.domain.model.network.members.Profiles
import kotlinx.coroutines.launch

class ProfileFormValidator(
    val viewModel: ForeignUserInfoViewModel,
    val kind: Int
) : () -> Any {
    /**
     * The result is a Boolean for kind 0 and Unit for any other kind.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val name = viewModel.nameInput.value?.data?.trim() ?: ""
                val birthDate = viewModel.birthdateInput.value?.data.orEmpty().replace(".", "")
                val email = viewModel.emailInput.value?.data.orEmpty()
                val sex = viewModel.sexInput.value?.data.orEmpty()
                // Dashes are stripped, as loadProfile does, so 010-1234-5678 becomes 01012345678.
                val phoneNumber = viewModel.mutablePhoneNumber.value?.replace("-", "")
                val cellPhone =
                    viewModel.cellPhoneInput.value?.data?.let { viewModel.removeSpaces(it) }
                val homeCountryCode = viewModel.mutableCountry.value?.countryCode
                val countryCode = viewModel.phoneCountry.value?.countryCode
                val countryCallingCode = viewModel.phoneCountry.value?.countryCallingCode
                // The request is rebuilt on every kind 0 call, even when false is returned below.
                // Its cellPhone takes the dash-free phone number and its profileId the space-free
                // cellPhoneInput text.
                viewModel.profileRequest = Profiles.RQ(
                    name = name,
                    birthdate = birthDate,
                    email = email,
                    sex = sex,
                    cellPhone = phoneNumber,
                    profileId = cellPhone,
                    homeCountryCode = homeCountryCode,
                    countryCode = countryCode,
                    countryCallingCode = countryCallingCode
                )
                // Sex is not in this list; it is checked through its state at the next step.
                val inputFields = listOf(
                    viewModel.mutableCountry.value?.countryCode,
                    viewModel.nameInput.value?.data,
                    viewModel.birthdateInput.value?.data,
                    viewModel.emailInput.value?.data,
                    viewModel.mutablePhoneNumber.value,
                    viewModel.cellPhoneInput.value?.data
                )
                if (inputFields.isNotEmpty()) {
                    // A field not loaded yet (null, e.g. the home country before the profile comes) counts as empty.
                    val isAnyFieldEmpty = inputFields.any { it.isNullOrEmpty() }
                    if (isAnyFieldEmpty) {
                        return false
                    }
                }
                if (viewModel.sexInput.value?.state != FilterState.ERROR) {
                    // The per-field pass needs a loaded member, unsaved edits and the initialized
                    // flag. The flag is cleared at the end of this block, so later calls skip
                    // straight to the submit check until something sets it again.
                    if (viewModel.mutableMember.value != null && viewModel.isDirty() && viewModel.initialized) {
                        // A valid name marks the input COMPLETE; an invalid or null name hands the
                        // common name error to showErrorIfNotEmpty.
                        viewModel.nameInput.value?.data
                            ?.takeIf { InputValidators.isValidName(it) }
                            ?.let { viewModel.nameInput.value?.setState(FilterState.COMPLETE) }
                            ?: viewModel.nameInput.value?.let {
                                InputValidators.showErrorIfNotEmpty(
                                    it,
                                    viewModel.resourceManager.getString(R.string.res_error_msg_common_name)
                                )
                            }
                        // Dots are removed before validation, as in the request, so 1990.01.02 is
                        // checked as 19900102.
                        viewModel.birthdateInput.value?.data?.replace(".", "")
                            ?.let { date ->
                                InputValidators.validateBirthDate(
                                    date,
                                    true,
                                    R.string.res_error_msg_common_invalid_date_format,
                                    InputChangeListener(viewModel, 0)
                                )
                            }
                        viewModel.emailInput.value?.data
                            ?.takeIf {
                                InputValidators.isValidEmail(
                                    it
                                )
                            }
                            ?.let { viewModel.emailInput.value?.setState(FilterState.COMPLETE) }
                            ?: viewModel.emailInput.value?.let {
                                InputValidators.showErrorIfNotEmpty(
                                    it, viewModel.resourceManager
                                        .getString(R.string.res_error_msg_common_email)
                                )
                            }
                        // 2 to 10 letters, marks, digits, '-' or '_'
                        viewModel.cellPhoneInput.value?.data
                            ?.takeIf {
                                // This checks the raw text, so embedded spaces fail here even
                                // though the request removes them: ab_1 passes, while a and ab cd
                                // fail.
                                Regex("[\\p{L}\\p{M}0-9-_]{2,10}").matches(it)
                            }
                            ?.let { viewModel.cellPhoneInput.value?.setState(FilterState.COMPLETE) }
                            ?: viewModel.cellPhoneInput.value?.let {
                                InputValidators.showErrorIfNotEmpty(
                                    it, viewModel.resourceManager
                                        .getString(R.string.res_error_msg_common_profile_id_format)
                                )
                            }
                        // emit is a suspending call, so it runs in a coroutine on viewModelScope
                        // and this method returns without waiting for it.
                        viewModel.viewModelScope.launch {
                            viewModel.mutableSubmitEvents.emit(Unit)
                        }
                        viewModel.initialized = false
                    }
                    // A phone number that differs from the loaded member's also needs mutableValid
                    // to be true; otherwise canSubmit alone decides.
                    return if (viewModel.profileRequest.cellPhone != viewModel.mutableMember.value?.cellPhone) {
                        viewModel.canSubmit() && viewModel.mutableValid.value == true
                    } else {
                        viewModel.canSubmit()
                    }
                }
                // This is reached when the sex input is in ERROR, as loadProfile sets it for a
                // member whose sex is NONE.
                return false
            }

            else -> {
                viewModel.updateValidity()
                return Unit
            }
        }
    }
}
