/*
 * Image request keyed by mediaId; the response adds nothing beyond BaseModel.
 */
package jalvitro.mobile.domain.model.network.media

import jalvitro.mobile.domain.model.network.common.BaseModel

object ImagesEndpoints {

    class RS: BaseModel()

    class RQ(
        val mediaId: String
    )
}
