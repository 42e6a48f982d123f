/*
 * Pairs a request with an optional next value and a BaseModel subclass over a PayloadCashMap.
 */
package jalvitro.mobile.domain.model.network.selsadex

import jalvitro.mobile.domain.model.PayloadCashMap
import jalvitro.mobile.domain.model.network.common.BaseModel

/**
 * 시스템 캐시 사용 내역
 */
object SelsaDex {
    /**
     * Defaults to null, so RQ() needs no argument.
     */
    data class RQ(
        val next : String? = null
    )
    class RS(val payload: PayloadCashMap) : BaseModel()
}
