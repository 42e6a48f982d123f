/*
 * Reads and writes the response wrapper whose single required key, article, holds an ArticleDto;
 * the inner object is delegated to whatever ArticleDto adapter the Moshi instance provides.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "MagicNumber", "CheckResult", "CyclomaticComplexMethod")
internal class ArticleResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleResponseDto>() {
    /**
     * Only one known key; selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article")

    private val articleDtoAdapter: JsonAdapter<ArticleDto> =
        moshi.adapter(ArticleDto::class.java, emptySet(), "article")

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): ArticleResponseDto {
        var article: ArticleDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null article fails immediately with the key's path.
                0 -> article = articleDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
                "article", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without an article key throws here; extra keys alongside it were skipped
        // above.
        return ArticleResponseDto(
            article = article ?: throw Util.missingProperty("article", "article", reader)
        )
    }

    /**
     * A null wrapper is rejected; the article is written through the delegated adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        articleDtoAdapter.toJson(writer, value_.article)
        writer.endObject()
    }

    /**
     * Name shown in logs and debug output.
     */
    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter(").append("ArticleResponseDto").append(')')
    }
}
