/*
 * Converts ArticleDto to and from JSON with Moshi, mapping snake_case keys to its twenty
 * properties. Reading matches each key against a fixed option table, fills one local per property
 * through shared per-type adapters, skips unknown keys, and builds the object at the end. It fails
 * if id or locale is missing or null. Writing emits all twenty names in a fixed order through the
 * same adapters.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

@Suppress("unused", "MagicNumber", "CheckResult", "CyclomaticComplexMethod")
internal class ArticleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDto>() {
    /**
     * Order matters: each name's position is the index selectName returns, so author_id is 0 and
     * url is 19, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author_id",
        "comments_disabled", "created_at", "html_url", "label_names", "section_id",
        "source_locale", "updated_at", "vote_count", "vote_sum", "body", "draft", "id", "locale",
        "name", "outdated", "position", "promoted", "title", "url")

    /**
     * One adapter per value type is shared across fields; the trailing name only labels errors, so
     * authorId and sectionId both go through this one.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "authorId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "commentsDisabled")

    /**
     * Dates are parsed by whichever LocalDateTime adapter the given Moshi instance resolves; the
     * date format comes from there, not from this class.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "htmlUrl")

    /**
     * Built from a parameterized List<String> type so elements are read as strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "labelNames")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "voteCount")

    /**
     * Adapters used for the two required fields, id and locale.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "locale")

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): ArticleDto {
        // Every local starts null, so any optional key absent from the JSON leaves its property
        // null.
        var authorId: Long? = null
        var commentsDisabled: Boolean? = null
        var createdAt: LocalDateTime? = null
        var htmlUrl: String? = null
        var labelNames: List<String>? = null
        var sectionId: Long? = null
        var sourceLocale: String? = null
        var updatedAt: LocalDateTime? = null
        var voteCount: Int? = null
        var voteSum: Int? = null
        var body: String? = null
        var draft: Boolean? = null
        var id: Long? = null
        var locale: String? = null
        var name: String? = null
        var outdated: Boolean? = null
        var position: Int? = null
        var promoted: Boolean? = null
        var title: String? = null
        var url: String? = null
        // The reader must be positioned at an object; beginObject and endObject bracket the whole
        // key loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed.
            when (reader.selectName(options)) {
                0 -> authorId = nullableLongAdapter.fromJson(reader)
                1 -> commentsDisabled = nullableBooleanAdapter.fromJson(reader)
                2 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> htmlUrl = nullableStringAdapter.fromJson(reader)
                4 -> labelNames = nullableListOfStringAdapter.fromJson(reader)
                5 -> sectionId = nullableLongAdapter.fromJson(reader)
                6 -> sourceLocale = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                8 -> voteCount = nullableIntAdapter.fromJson(reader)
                9 -> voteSum = nullableIntAdapter.fromJson(reader)
                10 -> body = nullableStringAdapter.fromJson(reader)
                11 -> draft = nullableBooleanAdapter.fromJson(reader)
                // An explicit null for a required field fails here, at the key, rather than at
                // construction.
                12 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                "id", reader)
                13 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
                "locale", reader)
                14 -> name = nullableStringAdapter.fromJson(reader)
                15 -> outdated = nullableBooleanAdapter.fromJson(reader)
                16 -> position = nullableIntAdapter.fromJson(reader)
                17 -> promoted = nullableBooleanAdapter.fromJson(reader)
                18 -> title = nullableStringAdapter.fromJson(reader)
                19 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, leaving the
                    // reader at the next key.
                    reader.skipValue()
                }
            }
        }
        // Duplicate keys are not rejected; the last value read wins.
        reader.endObject()
        // Required fields are checked only now: input like {"id":7,"locale":"en"} yields an
        // article with those two set and the other eighteen null, while omitting id throws.
        return ArticleDto(
            authorId = authorId,
            commentsDisabled = commentsDisabled,
            createdAt = createdAt,
            htmlUrl = htmlUrl,
            labelNames = labelNames,
            sectionId = sectionId,
            sourceLocale = sourceLocale,
            updatedAt = updatedAt,
            voteCount = voteCount,
            voteSum = voteSum,
            body = body,
            draft = draft,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            name = name,
            outdated = outdated,
            position = position,
            promoted = promoted,
            title = title,
            url = url
        )
    }

    /**
     * Writes every field name, including nulls; whether null entries actually appear depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleDto?) {
        if (value_ == null) {
            // A null top-level value is rejected; nullSafe() wrapping handles that case before
            // this is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output keys use the JSON names, not property names, so a written article reads back
        // through fromJson.
        writer.name("author_id")
        nullableLongAdapter.toJson(writer, value_.authorId)
        writer.name("comments_disabled")
        nullableBooleanAdapter.toJson(writer, value_.commentsDisabled)
        writer.name("created_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("html_url")
        nullableStringAdapter.toJson(writer, value_.htmlUrl)
        writer.name("label_names")
        nullableListOfStringAdapter.toJson(writer, value_.labelNames)
        writer.name("section_id")
        nullableLongAdapter.toJson(writer, value_.sectionId)
        writer.name("source_locale")
        nullableStringAdapter.toJson(writer, value_.sourceLocale)
        writer.name("updated_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("vote_count")
        nullableIntAdapter.toJson(writer, value_.voteCount)
        writer.name("vote_sum")
        nullableIntAdapter.toJson(writer, value_.voteSum)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("draft")
        nullableBooleanAdapter.toJson(writer, value_.draft)
        writer.name("id")
        // id and locale go through non-null adapters, matching the required reading rule.
        longAdapter.toJson(writer, value_.id)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("outdated")
        nullableBooleanAdapter.toJson(writer, value_.outdated)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("promoted")
        nullableBooleanAdapter.toJson(writer, value_.promoted)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Only labels the adapter in logs and debug output.
     */
    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append("ArticleDto").append(')')
    }
}
