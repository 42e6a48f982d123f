/*
 * Wraps one Boolean outcome, which stays settable after construction.
 */
package jalvitro.mobile.domain.model

data class PayloadResult(
    var result: Boolean
)
