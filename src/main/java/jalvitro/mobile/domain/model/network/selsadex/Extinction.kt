/*
 * Wraps a single Int amount in a nested payload on a BaseModel subclass.
 */
package jalvitro.mobile.domain.model.network.selsadex

import jalvitro.mobile.domain.model.network.common.BaseModel

/**
 * 시스템 캐시 소멸 예정액
 */
object Extinction {
    class RS(val payload: SelsaDexPayload) : BaseModel() {
        class SelsaDexPayload(val selsaDex : Int)
    }
}
