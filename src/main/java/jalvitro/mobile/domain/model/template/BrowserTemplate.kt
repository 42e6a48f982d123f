/*
 * Describes one browser template entry: nullable display fields, a campaign and its id parameters.
 */
package jalvitro.mobile.domain.model.template

data class BrowserTemplate(
    val id: Long,
    val type: BrowserTemplateType?,
    val title: String?,
    val subtitle: String?,
    val image: ImageTemplate?,
    val campaign: String,
    val parameter: BrowserTemplateParameter,
    val expandable: Boolean?
)
