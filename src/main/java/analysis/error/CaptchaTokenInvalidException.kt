/*
 * AuthErrorBase data class whose code and message are set per instance and compared by value.
 */
package analysis.error

import app.crop.AuthErrorBase

data class CaptchaTokenInvalidException(
    override val errorCode: String?,
    override val errorMessage: String?
) : AuthErrorBase()
