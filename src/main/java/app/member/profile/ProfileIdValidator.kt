/*
 * Asks the server whether the profile ID typed into cellPhoneInput is valid, then shows the answer
 * in that input's state or in a one-button dialog.
 */
package app.member.profile

import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants.FilterState
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType

suspend fun ForeignUserInfoViewModel.validateProfileId(showError: Boolean) {
    val result = validateUseCase.validate(
        Validate.RQ(
            ValidateType.PROFILE_ID,
            cellPhoneInput.value?.data.toString()
        )
    )
    var response: Validate.RS? = null
    try {
        if (result.code() == 200) {
            response = result.body()
        } else {
            // A non-200 reply still carries a Validate.RS in its error body; if it fails to parse,
            // response stays null.
            response = result.errorBody()?.let {
                Gson().fromJson(it.string(), Validate.RS::class.java)
            }
        }
    } catch (_: Exception) {
        // an unreadable response is handled as a missing one
    }
    if (response != null) {
        if (response.code == "SUCCESS") {
            cellPhoneInput.value?.setState(FilterState.COMPLETE, resourceManager.getString(R.string.res_guide_validation_pass))
        } else {
            if (showError) {
                showOneButtonDialog(message = response.message)
                cellPhoneInput.value?.setState(FilterState.ERROR)
            }
            // Without showError, a duplicated ID is still marked COMPLETE, and any other failure
            // leaves the state untouched.
            if (!showError && response.code == "VALIDATOR_DUPLICATED_PROFILE_ID") {
                cellPhoneInput.value?.setState(FilterState.COMPLETE)
            }
        }
    } else {
        // With no readable body, the HTTP status message is shown instead.
        showOneButtonDialog(message = result.message())
    }
}
