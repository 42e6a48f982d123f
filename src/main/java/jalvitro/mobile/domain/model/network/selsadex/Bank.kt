/*
 * Wraps a list of BankTemplate entries in a nested payload on a BaseModel subclass.
 */
package jalvitro.mobile.domain.model.network.selsadex

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.BankTemplate

/**
 * 은행 목록
 */
object Bank {
    class RS(val payload: BankPayload) : BaseModel() {
       /**
        * Callers reach the list as payload.banks.
        */
       class BankPayload(val banks : List<BankTemplate>)
    }
}
