/*
 * Describes a browser entry: id, optional type, title and subtitle, a required campaign string and
 * parameter.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.BrowserTemplateParameter
import jalvitro.mobile.domain.model.template.BrowserTemplateType

data class BrowserTemplate(
    val id: Long,
    val type: BrowserTemplateType?,
    val title: String?,
    val subtitle: String?,
    val campaign: String,
    val parameter: BrowserTemplateParameter
)
