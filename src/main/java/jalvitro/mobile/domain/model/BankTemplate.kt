/*
 * Describes a bank by its id, type, name and image.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.ImageTemplate

data class BankTemplate(
    val id: Long,
    val type: String,
    val name: String,
    val image: ImageTemplate
)
