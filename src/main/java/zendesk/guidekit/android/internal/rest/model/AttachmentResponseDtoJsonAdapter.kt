/*
 * Reads and writes AttachmentResponseDto, whose only JSON key, article_attachments, holds a list
 * of AttachmentDto. The list is handled by a List adapter from Moshi, which builds each element
 * with the adapter for AttachmentDto. A missing or null key leaves the list null, and other keys
 * are skipped.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AttachmentResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttachmentResponseDto>() {

    private val options = JsonReader.Options.of("article_attachments")

    /**
     * The element type is given through a parameterized List type because a plain class token
     * cannot carry the AttachmentDto type argument.
     */
    private val nullableListOfAttachmentDtoAdapter = moshi.adapter<List<AttachmentDto>?>(
        Types.newParameterizedType(List::class.java, AttachmentDto::class.java),
        emptySet(),
        "articleAttachments",
    )

    override fun fromJson(reader: JsonReader): AttachmentResponseDto {
        reader.beginObject()
        var articleAttachments: List<AttachmentDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> articleAttachments = nullableListOfAttachmentDtoAdapter
                    .fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // An unknown key has both its name and its value skipped, so the next
                    // selectName starts at a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No key is required, so {} gives an object whose articleAttachments is null.
        return AttachmentResponseDto(
            articleAttachments = articleAttachments,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AttachmentResponseDto?,
    ) {
        // As with the AttachmentDto adapter, null is refused here unless the adapter is wrapped
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key is always written, and the list delegate handles a null list.
        writer.beginObject()
        writer.name("article_attachments")
        nullableListOfAttachmentDtoAdapter.toJson(writer, value.articleAttachments)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AttachmentResponseDto").append(')')
    }
}
