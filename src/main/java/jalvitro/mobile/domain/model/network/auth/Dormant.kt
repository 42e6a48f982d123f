/*
 * Models a response whose payload carries dormantAt and lastAccessAt as raw, unparsed strings.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.network.common.BaseModel

object Dormant {

    class RS(
        val payload: DormantPayload
    ) : BaseModel() {

        data class DormantPayload(
            val dormantAt: String,
            val lastAccessAt: String
        ) {
            /**
             * Prints the value under the name Dormant rather than DormantPayload.
             */
            override fun toString(): String =
                "Dormant(dormantAt=$dormantAt, lastAccessAt=$lastAccessAt)"
        }
    }
}
