/*
 * Wraps the list of ids passed as a browser template's parameter.
 */
package jalvitro.mobile.domain.model.template

data class BrowserTemplateParameter(
    val id: List<Long>
)
