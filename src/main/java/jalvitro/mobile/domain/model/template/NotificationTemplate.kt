/*
 * Models one notification and its link target, keeping createdAt as a raw string that is converted
 * to OffsetDateTime only on request.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.LinkType
import java.time.OffsetDateTime
import app.util.DateTimes

data class NotificationTemplate(
    var id: Long,
    var title: String,
    var contents: String,
    var read: Boolean,
    val linkType: LinkType,
    val linkUrl: LinkUrl,
    var createdAt: String,
) {
    data class LinkUrl(
        val id: Long,
        val type: String,
        val name: String,
        val url: String
    )

    /**
     * Parses anew through DateTimes on each call, and the result is not stored.
     */
    fun createdAtOffsetDateTime(): OffsetDateTime =
        DateTimes.parseOffsetDateTime(createdAt)
}
