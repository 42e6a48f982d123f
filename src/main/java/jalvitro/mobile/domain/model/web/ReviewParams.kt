/*
 * Names a review target; hasId treats zero and negative ids as absent.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.ReviewType

data class ReviewParams (
    val id: Long,
    val type: ReviewType?,
) {

    fun hasId(): Boolean {
        return id > 0
    }

}
