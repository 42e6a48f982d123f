/*
 * Member report types: RQ carries an optional next value that defaults to null, while RS and
 * ResultRS read their payloads from "payload" on top of BaseModel.
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadReportMemberMap
import jalvitro.mobile.domain.model.PayloadResult

object MemberReport {
    data class RQ(
        val next: String? = null
    )

    class RS(
        @SerializedName("payload")
        var payload: PayloadReportMemberMap
    ) : BaseModel()

    class ResultRS(
        @SerializedName("payload")
        var payload: PayloadResult
    ) : BaseModel()
}
