// Stand-in for Google reCAPTCHA (not served here): the client and its actions. No reCAPTCHA
// service is reachable here: fetchClient gives a client whose execute answers a failure (a
// RecaptchaException), never a token.
package com.google.android.recaptcha

import android.app.Application

class RecaptchaAction private constructor(val action: String) {
    override fun toString(): String = action

    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

enum class RecaptchaErrorCode { UNKNOWN_ERROR, NETWORK_ERROR, INVALID_SITEKEY, INTERNAL_ERROR }

class RecaptchaException(
    val errorCode: RecaptchaErrorCode,
    val errorMessage: String = errorCode.name,
) : Exception(errorMessage)

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

object Recaptcha {
    /** A client for [siteKey]; its executions fail, as no reCAPTCHA service is served here. */
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        if (siteKey.isBlank()) throw RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY)
        return object : RecaptchaClient {
            override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
                Result.failure(RecaptchaException(RecaptchaErrorCode.NETWORK_ERROR, "reCAPTCHA is not available"))
        }
    }
}
