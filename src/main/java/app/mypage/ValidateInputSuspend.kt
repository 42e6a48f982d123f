/*
 * Sends an input's value to the server for validation and applies the answer. The body comes from
 * a 200 response, or else from the error body parsed by Gson into the same type. A caller-supplied
 * onResult gets the parsed body. Without one, the input is marked COMPLETE or ERROR.
 */
package app.mypage

import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.model.component.InputModel

internal suspend fun ChangePasswordViewModel.validateInputSuspend(
    validateType: ValidateType,
    inputModel: InputModel,
    onResult: ((Validate.RS) -> Unit)?
) {
    // Kept outside the try, so an exception thrown by the call itself propagates to the caller.
    val response = validateUseCase.execute(
        Validate.RQ(validateType, inputModel.data)
    )

    // A failure while reading or parsing becomes null, which leads to the ERROR state carrying the
    // HTTP status message.
    val body = try {
        if (response.code() == 200) {
            response.body()
        } else {
            // A non-200 response can still carry a server message, which this parse preserves for
            // the ERROR text.
            response.errorBody()?.string()?.let { Gson().fromJson(it, Validate.RS::class.java) }
        }
    } catch (e: Exception) {
        null
    }

    if (body != null) {
        // When onResult is given, it decides everything, and the input's state is left unchanged.
        if (onResult != null) {
            onResult(body)
        } else {
            // Both parts are needed: for example, code "SUCCESS" with payload.result false still
            // sets ERROR with the body's message.
            if (body.code == "SUCCESS" && body.payload.result) {
                inputModel.setState(Constants.FilterState.COMPLETE)
            } else {
                inputModel.setState(Constants.FilterState.ERROR, body.message ?: "")
            }
        }
    } else {
        inputModel.setState(Constants.FilterState.ERROR, response.message())
    }
}

/**
 * The coroutine block form of [validateInputSuspend] that InputChangeHandler kind 2 launches for a
 * new password that passed the local rule.
 */
class PasswordValueValidator(
    private val viewModel: ChangePasswordViewModel,
    private val validateType: ValidateType,
    private val inputModel: InputModel,
    private val onResult: ((Validate.RS) -> Unit)?,
) {
    /**
     * Forwards to validateInputSuspend with the values captured at construction.
     */
    suspend operator fun invoke() = viewModel.validateInputSuspend(validateType, inputModel, onResult)
}
