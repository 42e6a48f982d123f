/*
 * The request carries only a media id, and the response adds nothing to BaseModel.
 */
package jalvitro.mobile.domain.model.media

import jalvitro.mobile.domain.model.BaseModel

object ImagesEndpoints {

    class RS : BaseModel()

    class RQ(
        var mediaId: String
    )
}
