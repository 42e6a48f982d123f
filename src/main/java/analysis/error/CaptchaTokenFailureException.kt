/*
 * Defines an AuthErrorBase error with a constant code and a message that is always null. Equality,
 * hashing and the text form are written by hand from those two properties, so any two instances
 * compare equal.
 */
package analysis.error

import app.crop.AuthErrorBase

class CaptchaTokenFailureException : AuthErrorBase() {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CaptchaTokenFailureException -> false
            errorCode != other.errorCode -> false
            errorMessage != other.errorMessage -> false
            else -> true
        }
    }

    /**
     * Combines the two hashes as code hash times 31 plus message hash, counting a null as 0, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        return (errorCode?.hashCode() ?: 0) * 31 + (errorMessage?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CaptchaTokenFailureException(errorCode=$errorCode, errorMessage=$errorMessage)"
    }

    override val errorCode = "VERIFICATION_SMS_RE_CAPTCHA_FAILED"
    override val errorMessage: String? = null
}
