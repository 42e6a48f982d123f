package jalvitro.mobile.domain.model

/**
 * Type, title and subtitle may be null; campaign and parameter are required.
 */
data class BrowserTemplate(
    val id: Long,
    val type: BrowserTemplateType?,
    val title: String?,
    val subtitle: String?,
    val campaign: String,
    val parameter: BrowserTemplateParameter
)
