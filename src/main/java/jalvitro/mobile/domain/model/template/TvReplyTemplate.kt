/*
 * Holds one reply to a TV item, with the author's member and profile ids and timestamps kept as
 * strings.
 */
package jalvitro.mobile.domain.model.template

data class TvReplyTemplate (
    val id: Long,
    val tvId: Long,
    val memberId: Long,
    val profileId: String,
    val contents: String,
    val createdAt: String,
    val updatedAt: String,
)
