/*
 * Immutable record of one refund request: its status and reason enums, refund amount and fee, the
 * payout bank account, and completion and audit times kept as strings.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.SelsaDexRefundReasonType
import jalvitro.mobile.domain.model.enums.SelsaDexRefundStatusType

/**
 * Being a data class, equality compares every field, including the nested bank template.
 */
data class SelsaDexRefundStatusTemplate(
    val id: Long,
    val memberId: Long,
    val selsaDexId: Long,
    val status: SelsaDexRefundStatusType,
    val reason: SelsaDexRefundReasonType,
    val verbose: String,
    val refundSelsaDex: Int,
    val refundFee: Int,
    val bank: BankTemplate,
    val accountHolder: String,
    val account: String,
    val completeAt: String,
    // Audit
    val createAt: String,
    val updateAt: String
)
