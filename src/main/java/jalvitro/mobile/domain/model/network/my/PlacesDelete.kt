package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.network.common.BaseModel

/**
 * 등록된 공연장 삭제
 */
object PlacesDelete {
    class RS : BaseModel() {}    // 응답 없음

    /**
     * RQ declares no fields, so an instance carries no data.
     */
    class RQ {}
}
