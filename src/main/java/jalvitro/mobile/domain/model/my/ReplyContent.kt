/*
 * Shared read-only shape for reply entries, which TvsReplyContent implements.
 */
package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.template.ImageTemplate
interface ReplyContent {
    val id: Long
    val title: String
    val thumbnail: ImageTemplate?
    val ago: String
    val reply: String
}
