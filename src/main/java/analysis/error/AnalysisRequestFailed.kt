/*
 * Defines an AuthFailure data class that holds one nullable message.
 */
package analysis.error

data class AnalysisRequestFailed(override val message: String?) : AuthFailure()
