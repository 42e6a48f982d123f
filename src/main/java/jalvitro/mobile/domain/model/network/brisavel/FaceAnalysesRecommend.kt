/*
 * Holds RQ, which carries a list of ids, and two responses that extend BaseModel with map-typed
 * payloads.
 */
package jalvitro.mobile.domain.model.network.brisavel

import jalvitro.mobile.domain.model.PayloadFaceAnalysesLibrariesMap
import jalvitro.mobile.domain.model.PayloadFaceAnalysesRecommendMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object FaceAnalysesRecommend {
    //데이터를 보내는 Request
    class RQ(
        val ids : List<Long>
    )

    /**
     * RecommendRS and LibrariesRs differ only in the type of their payload.
     */
    class RecommendRS (
        val payload : PayloadFaceAnalysesRecommendMap
    )  : BaseModel()

    class LibrariesRs (
        val payload: PayloadFaceAnalysesLibrariesMap
    ) : BaseModel()
}
