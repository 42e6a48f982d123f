/*
 * Immutable value record for one video entry: text, video reference, optional thumbnail, tags and
 * timestamps.
 */
package jalvitro.mobile.domain.model.template

/**
 * Play time and both timestamps stay unparsed strings.
 */
data class TvTemplate(
    val id: Long,
    val subject: String,
    val comment: String,
    val video: String,
    val videoId: String,
    val videoThumbnailImage: ImageTemplate?,
    val playTime: String,
    val displayTags: List<String>,
    val createdAt: String,
    val updatedAt: String
)
