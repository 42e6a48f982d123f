package analysis.error

import app.crop.AuthErrorBase

/**
 * An error the server answered with: its error code and message, either possibly null.
 * A single argument is the message, e.g. AuthError(rs?.message).
 */
data class AuthError(
    val code: String? = null,
    override val message: String? = null
) : AuthErrorBase() {
    constructor(message: String?) : this(null, message)

    override val errorCode: String?
        get() = code

    override val errorMessage: String?
        get() = message
}
