/*
 * Sends a validate request and passes the outcome to one of two ClickHandler callbacks.
 */
package app.signup

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.validate.Validate

suspend fun signUpRequest(
    viewModel: SignUpIdViewModel,
    request: Validate.RQ,
    onFailure: ClickHandler,
    onSuccess: ClickHandler,
) {
    val response = viewModel.validateUseCase.validate(request)
    // Non-200 responses are parsed from the error body with Gson, and any thrown exception becomes
    // null.
    val res = runCatching {
        if (response.code() == 200) {
            response.body()
        } else {
            val errorBody = response.errorBody()?.string()
            Gson().fromJson(errorBody, Validate.RS::class.java)
        }
    }.getOrNull()

    // A null result passes on the HTTP status message, and a code other than SUCCESS passes the
    // server message or a fallback string.
    when {
        res == null -> onFailure.invoke(response.message())

        res.code == "SUCCESS" -> onSuccess.invoke(res)

        else -> onFailure.invoke(res.message?:viewModel.resourceManager.getString(2132017561))
    }
}
