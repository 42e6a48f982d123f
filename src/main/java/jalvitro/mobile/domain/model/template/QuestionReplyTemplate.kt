/*
 * Immutable reply record linked to a question only through its questionId value.
 */
package jalvitro.mobile.domain.model.template

data class QuestionReplyTemplate(
    val id: Long,
    val questionId: Long,
    val contents: String,
    val createdAt: String,
    val updatedAt: String,
)
