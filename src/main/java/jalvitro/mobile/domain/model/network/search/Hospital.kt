/*
 * Request and response types for hospital search: one query string in, a hospital payload out.
 */
package jalvitro.mobile.domain.model.network.search

import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object Hospital {

    class RQ(
        val query: String,
    )

    data class RS(
        val payload: PayloadHospitalMap,
    ) : BaseModel()
}
