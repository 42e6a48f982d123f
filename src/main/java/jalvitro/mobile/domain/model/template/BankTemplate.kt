/*
 * Describes a bank by id, free-text type, name and a required image.
 */
package jalvitro.mobile.domain.model.template

data class BankTemplate(
    val id: Long,
    val type: String,
    val name: String,
    val image: ImageTemplate
)
