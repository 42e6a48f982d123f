/*
 * Classifies a trouble by three CodeTemplate values: body part, type and subtype.
 */
package jalvitro.mobile.domain.model.template

data class TroubleCategoryTemplate (
    val id: Long,
    val bodyPart: CodeTemplate,
    val type: CodeTemplate,
    val subType: CodeTemplate,
)
