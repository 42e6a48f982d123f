/*
 * The request pairs a media id with a job id, and the response adds nothing to BaseModel.
 */
package jalvitro.mobile.domain.model.media

import jalvitro.mobile.domain.model.BaseModel

object Status {

    class RS : BaseModel()

    class RQ(
        var mediaId: String,
        var jobId: String
    )
}
