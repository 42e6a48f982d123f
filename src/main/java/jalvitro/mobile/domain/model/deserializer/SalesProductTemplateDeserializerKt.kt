/*
 * Lenient readers for Gson JsonObject fields. Each one wraps its lookup in try/catch, so an absent
 * key (get returns null), a JSON null or an unconvertible value becomes a fixed fallback instead
 * of an exception.
 */
@file:JvmName("SalesProductTemplateDeserializerKt")

package jalvitro.mobile.domain.model.deserializer

import com.google.gson.JsonObject
import jalvitro.mobile.domain.model.enums.SalesProductType
import jalvitro.mobile.domain.model.template.SalesProductDiscountType

fun JsonObject.getSalesProductType(key: String): SalesProductType {
    return try {
        val enumName = get(key).asString
        // valueOf matches names exactly, so an unknown name throws, is caught, and gives NORMAL.
        SalesProductType.valueOf(enumName)
    } catch (e: Exception) {
        SalesProductType.NORMAL
    }
}

fun JsonObject.getSalesProductDiscountType(
    key: String,
): SalesProductDiscountType {
    return try {
        val value = get(key).asString
        SalesProductDiscountType.findOf(value)
    } catch (e: Exception) {
        SalesProductDiscountType.NONE
    }
}

fun JsonObject.getInt(key: String): Int {
    return try {
        get(key).asInt
    } catch (e: Exception) {
        -1
    }
}

fun JsonObject.getLong(key: String): Long {
    return try {
        get(key).asLong
    } catch (e: Exception) {
        -1L
    }
}

fun JsonObject.getString(key: String): String {
    return try {
        get(key).asString
    } catch (e: Exception) {
        ""
    }
}

fun JsonObject.getStringListOrNull(key: String): List<String>? {
    return try {
        // A single element that is not convertible to a string, such as a JSON null or an object,
        // makes the whole result null rather than a shorter list.
        getAsJsonArray(key).map { it.asString }
    } catch (e: Exception) {
        null
    }
}
