/*
 * Defines FailedSaveReport, an AuthFailure data class holding one nullable message.
 */
package analysis.error

data class FailedSaveReport(override val message: String?) : AuthFailure()
