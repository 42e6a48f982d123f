/*
 * Immutable record for one terms document, pairing its type and URL with fallback content and a
 * value giving that content's format.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.network.terms.AgreementTermsType
import jalvitro.mobile.domain.model.network.terms.TermsFallbackContentFormatType

data class TermsTemplate(
    val id: Long,
    val type: AgreementTermsType,
    val name: String,
    val url: String,
    val fallbackContentFormatType: TermsFallbackContentFormatType,
    val fallbackContent: String
)
