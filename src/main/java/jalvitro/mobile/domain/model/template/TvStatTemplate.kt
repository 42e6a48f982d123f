/*
 * Holds Int engagement counters for one TV item, with the YouTube view count stored separately
 * from viewCount.
 */
package jalvitro.mobile.domain.model.template

data class TvStatTemplate (
    val id: Long,
    val tvId: Long,
    val viewCount: Int,
    val likeCount: Int,
    val scrapCount: Int,
    val replyCount: Int,
    val youtubeViewCount: Int,
)
