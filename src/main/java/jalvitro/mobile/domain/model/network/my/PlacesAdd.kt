/*
 * Venue-add models; the request's location, name and type start null and have private setters, so
 * code outside the class can only read them.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.network.common.BaseModel

/**
 * 공연장 추가 요청 모델
 */
object PlacesAdd {
    class RS : BaseModel() {

    }

    class RQ {
        var location: Location? = null
            private set
        var name: String? = null
            private set
        var type: String? = null
            private set

        data class Location(
            val latitude: Float,
            val longitude: Float
        )
    }
}
