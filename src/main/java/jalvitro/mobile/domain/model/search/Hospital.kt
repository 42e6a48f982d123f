/*
 * The request takes one query string, and the response returns a hospital map payload that extends
 * BaseModel.
 */
package jalvitro.mobile.domain.model.search

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalMap

object Hospital {
    class RQ(val query: String)

    data class RS(val payload: PayloadHospitalMap) : BaseModel()
}
