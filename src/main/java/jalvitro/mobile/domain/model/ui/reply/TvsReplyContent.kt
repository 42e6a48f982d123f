/*
 * Reply entry tied to a Tvs item, holding ReplyContent's shared fields plus tvId and a string
 * videoId.
 */
package jalvitro.mobile.domain.model.ui.reply

import jalvitro.mobile.domain.model.template.ImageTemplate

data class TvsReplyContent(
    override val id: Long,
    val tvId: Long,
    val videoId: String,
    override val title: String,
    override val thumbnail: ImageTemplate?,
    override val ago: String,
    override val reply: String
): ReplyContent
