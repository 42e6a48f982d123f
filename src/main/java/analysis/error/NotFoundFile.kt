/*
 * AuthFailure data class whose message defaults to an empty string when none is passed.
 */
package analysis.error

data class NotFoundFile(override val message: String? = "") : AuthFailure()
