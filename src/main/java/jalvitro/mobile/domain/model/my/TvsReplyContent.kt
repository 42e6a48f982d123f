/*
 * Reply entry that also carries a tvId and videoId, supplying every ReplyContent property through
 * its constructor.
 */
package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.template.ImageTemplate
data class TvsReplyContent(
    override val id: Long,
    val tvId: Long,
    val videoId: String,
    override val title: String,
    override val thumbnail: ImageTemplate?,
    override val ago: String,
    override val reply: String
) : ReplyContent
