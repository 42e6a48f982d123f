/*
 * Holds one shared Gson setup: snake_case field names, KakaoTypeAdapterFactory adapters, and
 * JsonExclude fields skipped on both serialization and deserialization. toJson and fromJson both
 * go through the compact instance.
 */
package app.json

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.kakao.sdk.common.json.KakaoTypeAdapterFactory
import java.lang.reflect.Type

object JsonUtils {

    private val base: Gson
    private val gsonPretty: Gson

    /** The compact, snake_case Gson that toJson and fromJson use. */
    val gson: Gson get() = base

    init {
        val exclusionStrategy = AnnotationExclusionStrategy()
        val internalBuilder = GsonBuilder()
            .registerTypeAdapterFactory(KakaoTypeAdapterFactory())
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .addSerializationExclusionStrategy(exclusionStrategy)
            .addDeserializationExclusionStrategy(exclusionStrategy)
        base = internalBuilder.create()
        // setPrettyPrinting mutates the same builder after base was created, so base stays compact
        // while gsonPretty gets indentation. Swapping these two lines would make base pretty as
        // well.
        gsonPretty = internalBuilder.setPrettyPrinting().create()
    }


    fun toJson(model: Any?): String = base.toJson(model)


    fun fromJson(string: String, type1: Class<*>): Any? {
        return base.fromJson<Any>(string, type1 as Type)
    }
}
