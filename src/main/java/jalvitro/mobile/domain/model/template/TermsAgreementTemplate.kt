/*
 * Immutable record of one terms entry of a given type, with a flag for whether it is agreed and
 * two timestamp strings.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.network.terms.AgreementTermsType

data class TermsAgreementTemplate(
    val id: Long,
    val type: AgreementTermsType,
    val name: String,
    val agreement: Boolean,
    val createdAt: String,
    val updateAt: String,
)
