/*
 * Immutable pairing of one named CodeTemplate with its list of CodeTemplate entries.
 */
package jalvitro.mobile.domain.model.template

data class PropertiesTemplate(
    val id: Long,
    val name: CodeTemplate,
    val properties: List<CodeTemplate>,
)
