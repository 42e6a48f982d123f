/*
 * Status check keyed by both mediaId and jobId; the response carries only BaseModel fields.
 */
package jalvitro.mobile.domain.model.network.media

import jalvitro.mobile.domain.model.network.common.BaseModel

object Status {

    class RS: BaseModel()

    class RQ(
        val mediaId: String,
        val jobId: String
    )
}
