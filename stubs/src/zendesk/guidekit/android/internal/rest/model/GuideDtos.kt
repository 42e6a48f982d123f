// Stand-in for the Zendesk Guide SDK (not served here): the help-centre REST model, plain data
// classes with the fields its JSON adapters (in the app tree) read and write. Only the ids and the
// article's locale are required; the rest is null when the JSON lacks it.
package zendesk.guidekit.android.internal.rest.model

import java.time.LocalDateTime

/** One help-centre article. */
data class ArticleDto(
    val authorId: Long? = null,
    val commentsDisabled: Boolean? = null,
    val createdAt: LocalDateTime? = null,
    val htmlUrl: String? = null,
    val labelNames: List<String>? = null,
    val sectionId: Long? = null,
    val sourceLocale: String? = null,
    val updatedAt: LocalDateTime? = null,
    val voteCount: Int? = null,
    val voteSum: Int? = null,
    val body: String? = null,
    val draft: Boolean? = null,
    val id: Long,
    val locale: String,
    val name: String? = null,
    val outdated: Boolean? = null,
    val position: Int? = null,
    val promoted: Boolean? = null,
    val title: String? = null,
    val url: String? = null,
)

/** The reply to an article request ("article"). */
data class ArticleResponseDto(
    val article: ArticleDto,
)

/** One attachment of an article. */
data class AttachmentDto(
    val articleId: Long,
    val contentType: String? = null,
    val contentUrl: String? = null,
    val createdAt: LocalDateTime? = null,
    val displayFileName: String? = null,
    val fileName: String? = null,
    val relativePath: String? = null,
    val updatedAt: LocalDateTime? = null,
    val id: Long,
    val inline: Boolean? = null,
    val size: Long? = null,
    val url: String? = null,
)

/** The reply to an article-attachments request ("article_attachments"); null when absent. */
data class AttachmentResponseDto(
    val articleAttachments: List<AttachmentDto>? = null,
)
