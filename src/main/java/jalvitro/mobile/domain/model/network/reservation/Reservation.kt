/*
 * Request and response types for fetching reservations by hospital.
 */
package jalvitro.mobile.domain.model.network.reservation

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.PayloadReservationMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Reservation {

    /**
     * Gson writes hospitalId under the key hospital-id; it is a String here.
     */
    class RQ(@SerializedName("hospital-id") var hospitalId: String)

    class RS(
        val payload: PayloadReservationMap,
    ) : BaseModel()
}
