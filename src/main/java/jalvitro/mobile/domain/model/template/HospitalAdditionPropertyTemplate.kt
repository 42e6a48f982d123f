/*
 * Optional id, name code and property codes, each defaulting to null.
 */
package jalvitro.mobile.domain.model.template

data class HospitalAdditionPropertyTemplate(
    val id: Int? = null,
    val name: CodeTemplate? = null,
    val properties: List<CodeTemplate>? = null
)
