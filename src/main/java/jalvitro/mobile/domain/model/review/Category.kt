/*
 * Defines an empty request and a response whose payload lists categories as reassignable
 * TagTemplate entries.
 */
package jalvitro.mobile.domain.model.review

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TagTemplate

object Category {

    class RQ

    data class RS(val payload: Payload): BaseModel() {
        data class Payload(
            var categories: List<TagTemplate>
        )
    }
}
