package app.usecase

import app.remoteconfig.RecaptchaHelper
import com.google.android.recaptcha.RecaptchaAction

class RecaptchaTokenUseCase(
    private val manager: RecaptchaHelper
) {
    suspend fun getToken(
        action: RecaptchaAction
    ): Result<String?> = runCatching {
        // A null from getOrNull becomes success(null). Only thrown exceptions produce a failure.
        val result = manager.executeAction(action)
        result.getOrNull()
    }

    /** Java-callable form of [getToken] (TokenProvideContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getToken")
    suspend fun getTokenBoxed(action: RecaptchaAction): Any? = getToken(action)
}
