/*
 * Turns Retrofit's two callback methods into a single onResult(error, result) call for subclasses.
 * A response with a non-null body is passed on as the result. Otherwise the error body is parsed
 * into an ApiError and sent through onFailure, so both failure paths share its unwrapping and
 * optional logging. Each call to onResult gets exactly one non-null argument.
 */
package api.client

import app.json.JsonUtils
import binding.TextBindingAdapter
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class ApiCallback(val logEnabled: Boolean) : Callback<Any?> {
    abstract fun onResult(error: Throwable?, result: Any?)

    final override fun onFailure(call: Call<Any?>, t: Throwable) {
        var error = t

        // Report the error carried by WrappedIoException instead of the wrapper
        if (t is WrappedIoException) {
            error = t.origin
        }

        if (logEnabled) TextBindingAdapter.logError(error)
        onResult(error, null)
    }

    final override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val data = response.body()

        // Retrofit gives a null body for unsuccessful responses, so a null body is handled as an
        // error.
        if (data != null) {
            if (logEnabled) TextBindingAdapter.logBody(data)
            onResult(null, data)
        } else {
            val exception = HttpException(response)
            // Any failure during parsing, such as a missing body (the !! throws), bad JSON or a
            // failed cast, becomes the reported error through getOrElse, so the callback still
            // receives an error.
            val error = kotlin.runCatching {
                exception.response()?.errorBody()?.string().let { body ->
                    val apiError = JsonUtils.fromJson(body!!, ApiErrorResponse::class.java) as ApiErrorResponse
                    // The result of apiError.b() is turned into text and parsed as ApiErrorCause,
                    // and a null parse falls back to Unknown.
                    val apiErrorCause = JsonUtils.fromJson(
                        apiError.b().toString(), ApiErrorCause::class.java
                    ) as ApiErrorCause? ?: ApiErrorCause.Unknown

                    ApiError(
                        response.code(),
                        apiErrorCause,
                        apiError
                    )
                }
            }.getOrElse { it }

            // Routing through onFailure gives parsed errors the same logging and
            // WrappedIoException unwrapping as transport failures.
            onFailure(call, error)
        }
    }
}
