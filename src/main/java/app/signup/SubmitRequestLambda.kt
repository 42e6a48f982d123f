/*
 * Sends one validation request straight through the use case's repository API and routes the
 * outcome to one of two handlers. onSuccess gets the parsed response when its code is "SUCCESS",
 * and onError gets a message in every other case.
 */
package app.signup

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.validate.Validate

class SubmitRequestLambda(
    private val viewModel: SignUpViewModel,
    private val request: Validate.RQ,
    private val onError: ValidateResultHandler,
    private val onSuccess: ValidateResultHandler
) {

    suspend operator fun invoke() {
        val response = viewModel.validateUseCase.repository.api.validation(request)
        // Parse failures are ignored and handled like a missing body
        val responseModel = try {
            when {
                // Only HTTP 200 reads the normal body. Any other status is parsed from the error
                // body with Gson into the same Validate.RS type, so a server error payload still
                // reaches the code check below.
                response.code() == 200 -> response.body()
                else -> response.errorBody()?.string()?.let { body ->
                    Gson().fromJson(body, Validate.RS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }
        if (responseModel != null) {
            if (responseModel.code == "SUCCESS") {
                onSuccess(responseModel)
            } else {
                // A model without a message falls back to a fixed string from the resolver.
                onError(responseModel.message ?: viewModel.resourceManager.getString(
                    2132017561))
            }
        } else {
            // Without a parsed model the status message of the response is passed on instead. This
            // covers a 200 with no body, a missing error body, or a parse exception.
            onError(response.message())
        }
    }

}
