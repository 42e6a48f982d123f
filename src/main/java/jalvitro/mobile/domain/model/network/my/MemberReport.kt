/*
 * Models for the user's reported-members list: a payload-wrapping response and a request holding
 * only an optional next value, null by default.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadReportMemberMap
import jalvitro.mobile.domain.model.network.common.BaseModel

/**
 * 내가 신고한 유저 정보 목록
 */
object MemberReport {
    class RS(
        val payload: PayloadReportMemberMap
    ) : BaseModel()

    data class RQ(
        val next: String? = null
    ) {
        override fun toString(): String {
            return "RQ(next=$next)"
        }
    }
}
