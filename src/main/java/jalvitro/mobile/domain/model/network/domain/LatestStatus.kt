/*
 * Response model whose payload holds a list of DomainTemplate entries, built on the shared
 * BaseModel response type.
 */
package jalvitro.mobile.domain.model.network.domain

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.DomainTemplate

object LatestStatus {
    class RS(
        val payload: DomainPayload
    ) : BaseModel() { data class DomainPayload(
            val domains: List<DomainTemplate>
        )
    }
}
