/*
 * Request and response shapes for fetching distance choices, optionally near given coordinates.
 */
package jalvitro.mobile.domain.model.network.explore

import jalvitro.mobile.domain.model.network.common.BaseModel

object Radius {

    class RQ(val latitude: Double? = null, val longitude: Double? = null)

    class RS(val payload: Payload) : BaseModel() {
        /**
         * All distances, including the default, share the one unit string.
         */
        data class Payload(val defaultDistance: Int, val distances: List<Int>, val distanceUnit: String)
    }


}
