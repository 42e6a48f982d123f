/*
 * Defines ReceivedErrorException, an AuthErrorBase data class overriding message with a nullable
 * value.
 */
package analysis.error

import app.crop.AuthErrorBase

data class ReceivedErrorException(override val message: String?) : AuthErrorBase()
