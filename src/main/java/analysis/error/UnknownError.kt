/*
 * AuthFailure data class whose no-argument constructor supplies an empty message.
 */
package analysis.error

data class UnknownError(override val message: String?) : AuthFailure() {
    constructor() : this("")
}
