/*
 * Immutable question record tying its text to a member, hospital and sales event; profileImage may
 * be null.
 */
package jalvitro.mobile.domain.model.template

data class QuestionTemplate(
    val id: Long,
    val memberId: Long,
    val contents: String,
    val profileId: String,
    val profileImage: ImageTemplate?,
    val hospitalId: Long,
    val salesEventId: Long,
    val createdAt: String,
    val updatedAt: String,
)
