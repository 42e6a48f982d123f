/*
 * As in ImagesEndpoints, the request carries one media id and the response adds nothing to
 * BaseModel.
 */
package jalvitro.mobile.domain.model.media

import jalvitro.mobile.domain.model.BaseModel

object VideosEndpoints {

    class RS : BaseModel()

    class RQ(
        var mediaId: String
    )
}
