/*
 * RQ and Payload have no fields, which lets RS default its payload to a fresh empty Payload.
 */
package jalvitro.mobile.domain.model.network.setup

import jalvitro.mobile.domain.model.network.common.BaseModel

object InitializationModel {
    class RQ

    class RS(
        val payload: Payload = Payload()
    ) : BaseModel() {
        class Payload
    }
}
