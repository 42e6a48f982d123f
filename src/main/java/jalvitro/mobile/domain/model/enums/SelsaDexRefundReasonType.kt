/*
 * Lists the two reasons a refund can carry, with no extra data.
 */
package jalvitro.mobile.domain.model.enums

/**
 * 환급사유
 */
enum class SelsaDexRefundReasonType {
    REMITTANCE_ACCOUNT_BALANCE_INSUFFICIENT,
    ABUSING
}
