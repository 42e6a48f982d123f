/*
 * Sealed contract of fields shared by reply entries, so a when over its implementations can be
 * exhaustive.
 */
package jalvitro.mobile.domain.model.ui.reply

import jalvitro.mobile.domain.model.template.ImageTemplate

sealed interface ReplyContent {
    val id: Long
    val title: String
    val thumbnail: ImageTemplate?
    val ago: String
    val reply: String
}
