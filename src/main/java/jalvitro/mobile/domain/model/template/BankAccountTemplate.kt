/*
 * Pairs an id and holder with an optional account string and its nested bank.
 */
package jalvitro.mobile.domain.model.template

data class BankAccountTemplate(
    val id: Long,
    val accountHolder: String,
    val account: String?,
    val bank: BankTemplate
)
