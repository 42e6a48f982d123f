/*
 * Converts AttachmentDto to and from a JSON object with snake_case keys using Moshi. The
 * constructor gets one delegate adapter per value type from Moshi, and both directions share them.
 * fromJson matches each key against the options table, decodes its value with the matching
 * delegate into a local variable, and skips unknown keys. It then requires article_id and id
 * before building the object. toJson writes all twelve keys back in one fixed order.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class AttachmentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentDto>() {

    /**
     * The position of each name here is the branch number in fromJson's when, so adding or
     * reordering a name means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "article_id",
        "content_type",
        "content_url",
        "created_at",
        "display_file_name",
        "file_name",
        "relative_path",
        "updated_at",
        "id",
        "inline",
        "size",
        "url",
    )

    /**
     * Shared by article_id and id; fromJson rejects a null result from it rather than storing one.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "articleId",
    )

    /**
     * Shared by all five string fields (content_type, content_url, display_file_name, file_name,
     * relative_path, url).
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "contentType",
    )

    /**
     * Moshi must be able to supply an adapter for LocalDateTime, or creating this adapter fails;
     * it is shared by created_at and updated_at.
     */
    private val nullableLocalDateTimeAdapter = moshi.adapter<LocalDateTime?>(
        LocalDateTime::class.java,
        emptySet(),
        "createdAt",
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come through as null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "inline",
    )

    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "size",
    )

    override fun fromJson(reader: JsonReader): AttachmentDto {
        reader.beginObject()
        // Every slot starts null so that a missing key can be told apart from a value; only
        // articleId and id are checked for that afterwards.
        var articleId: Long? = null
        var contentType: String? = null
        var contentUrl: String? = null
        var createdAt: LocalDateTime? = null
        var displayFileName: String? = null
        var fileName: String? = null
        var relativePath: String? = null
        var updatedAt: LocalDateTime? = null
        var id: Long? = null
        var inline: Boolean? = null
        var size: Long? = null
        var url: String? = null

        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for any key not listed.
            when (reader.selectName(options)) {
                // A present but null article_id fails here with unexpectedNull, naming both the
                // property and the JSON key.
                0 -> articleId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articleId", "article_id", reader)

                1 -> contentType = nullableStringAdapter.fromJson(reader)
                2 -> contentUrl = nullableStringAdapter.fromJson(reader)
                3 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                4 -> displayFileName = nullableStringAdapter.fromJson(reader)
                5 -> fileName = nullableStringAdapter.fromJson(reader)
                6 -> relativePath = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                8 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                9 -> inline = nullableBooleanAdapter.fromJson(reader)
                10 -> size = nullableLongAdapter.fromJson(reader)
                11 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The name and its whole value are both skipped so that the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A repeated key simply overwrites its variable, so the last occurrence wins.
        reader.endObject()

        // Absence is only known once the whole object has been read; for example, {"id":5} reaches
        // here and throws missingProperty for articleId.
        val localArticleId = articleId
            ?: throw Util.missingProperty("articleId", "article_id", reader)
        val localId = id
            ?: throw Util.missingProperty("id", "id", reader)

        return AttachmentDto(
            articleId = localArticleId,
            contentType = contentType,
            contentUrl = contentUrl,
            createdAt = createdAt,
            displayFileName = displayFileName,
            fileName = fileName,
            relativePath = relativePath,
            updatedAt = updatedAt,
            id = localId,
            inline = inline,
            size = size,
            url = url,
        )
    }

    @Suppress("ktlint:standard:max-line-length")
    override fun toJson(
        writer: JsonWriter,
        value: AttachmentDto?,
    ) {
        // The adapter does not accept null itself; callers wrap it with nullSafe to get null
        // handling.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null, and the nullable delegates decide how
        // that null is emitted.
        writer.beginObject()
        writer.name("article_id")
        longAdapter.toJson(writer, value.articleId)
        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("content_url")
        nullableStringAdapter.toJson(writer, value.contentUrl)
        writer.name("created_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("display_file_name")
        nullableStringAdapter.toJson(writer, value.displayFileName)
        writer.name("file_name")
        nullableStringAdapter.toJson(writer, value.fileName)
        writer.name("relative_path")
        nullableStringAdapter.toJson(writer, value.relativePath)
        writer.name("updated_at")
        nullableLocalDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("inline")
        nullableBooleanAdapter.toJson(writer, value.inline)
        writer.name("size")
        nullableLongAdapter.toJson(writer, value.size)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AttachmentDto").append(')')
    }
}
