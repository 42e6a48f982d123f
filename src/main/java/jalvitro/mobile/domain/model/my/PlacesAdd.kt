package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.BaseModel

object PlacesAdd {
    /*
        장소 등록 요청 모델
     */
    class RQ {
        /**
         * Every field defaults to null, so callers set only the ones they have.
         */
        var location: Location? = null
        var name: String? = null
        var type: String? = null

        data class Location(
            var latitude: Float,
            var longitude: Float
        )
    }

    /*
        장소 등록 응답 모델
     */
    class RS : BaseModel()
}
