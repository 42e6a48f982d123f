package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.BaseModel

/**
 * RQ declares no fields, so it holds no request data.
 */
object PlacesDelete {
    /*
    장소 삭제 요청 모델
 */
    class RQ

    /*
        장소 삭제 응답 모델
     */
    class RS : BaseModel()
}
