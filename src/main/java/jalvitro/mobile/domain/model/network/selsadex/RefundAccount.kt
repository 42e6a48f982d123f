/*
 * Pairs a three-string request body with a BaseModel subclass whose payload is a PayloadResult.
 */
package jalvitro.mobile.domain.model.network.selsadex

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

/**
 * 환급 계좌 등록
 */
object RefundAccount {
    /**
     * All three fields are non-null Strings.
     */
    class RQ(
        val account: String,
        val accountHolder: String,
        val bank: String
    )

    class RS(val payload: PayloadResult) : BaseModel()
}
