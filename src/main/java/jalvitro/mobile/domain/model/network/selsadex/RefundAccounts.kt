/*
 * Wraps a list of BankAccountTemplate entries, reached as payload.bankAccounts, in a BaseModel
 * subclass.
 */
package jalvitro.mobile.domain.model.network.selsadex

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.BankAccountTemplate

/**
 * 환급 계좌 목록
 */
object RefundAccounts {
    class RS(val payload: BankAccounts)
            : BaseModel() {
        /**
         * As a data class, it compares and prints by its list.
         */
        data class BankAccounts(
            val bankAccounts: List<BankAccountTemplate>
        )
    }
}
