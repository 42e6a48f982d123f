/*
 * Defines OpenAiOverloaded, an AuthFailure data class carrying one nullable message.
 */
package analysis.error

data class OpenAiOverloaded(override val message: String?) : AuthFailure()
