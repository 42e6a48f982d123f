/*
 * Describes a bank account: holder, optional account string, and its bank.
 */
package jalvitro.mobile.domain.model

data class BankAccountTemplate(
    val id: Long,
    val accountHolder: String,
    val account: String?,
    val bank: BankTemplate
)
