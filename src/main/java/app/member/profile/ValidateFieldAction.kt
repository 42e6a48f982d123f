/*
 * Sends one input field to the server validator and turns the reply into that field's state,
 * COMPLETE or ERROR with a message. When a callback is given, the reply goes to the callback
 * instead and the state is left alone.
 */
package app.member.profile

import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.model.component.InputModel
import java.net.HttpURLConnection

class ValidateFieldAction(
    private val validateType: ValidateType,
    private val inputModel: InputModel,
    private val viewModel: ForeignUserInfoViewModel,
    private val callback: ((Validate.RS) -> Unit)? = null,
) {
    suspend operator fun invoke() {
        // Separators are stripped first: a birthdate "1990.01.01" is sent as "19900101", and any
        // other type loses dashes, so "010-1234-5678" becomes "01012345678".
        val value = if (validateType == ValidateType.BIRTHDATE) {
            inputModel.data.replace(".", "")
        } else {
            inputModel.data.replace("-", "")
        }

        val response = viewModel.validateUseCase.validate(Validate.RQ(validateType, value))
        val result = try {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { json ->
                    Gson().fromJson(json, Validate.RS::class.java)
                }
            }
        } catch (_: Exception) {
            null
        }
        if (result != null) {
            if (callback != null) {
                callback(result)
            } else if (result.code == "SUCCESS" && result.payload.result) {
                inputModel.setState(Constants.FilterState.COMPLETE)
            } else if (validateType == ValidateType.NAME && result.code == "VALIDATOR_MEMBER_NAME_INVALID") {
                inputModel.setState(
                    viewModel.errorState,
                    viewModel.resourceManager.getString(R.string.updatePersonInfo_nameError)
                )
            } else {
                inputModel.setState(viewModel.errorState, result.message.orEmpty())
            }
        } else {
            // With no decodable reply, the HTTP status message becomes the error text.
            inputModel.setState(viewModel.errorState, response.message())
        }
    }

}
