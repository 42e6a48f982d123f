/*
 * Turns a Gson JSON element into a SalesProductTemplate by reading each field through the lenient
 * JsonObject helpers. A missing or mistyped field gets that helper's fallback instead of raising
 * an error: -1, an empty string, a null list or a default enum.
 */
package jalvitro.mobile.domain.model.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import java.lang.reflect.Type

class SalesProductTemplateDeserializer : JsonDeserializer<SalesProductTemplate?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): SalesProductTemplate {
        // The run block returns directly, so the throw below is reached only when json is null.
        json?.asJsonObject?.run {
            return SalesProductTemplate(
                id = getLong("id"),
                version = getLong("version"),
                hospitalId = getLong("hospitalId"),
                name = getString("name"),
                treatmentCount = getInt("treatmentCount"),
                price = getInt("price"),
                currency = getString("currency"),
                type = getSalesProductType("type"),
                priority = getInt("priority"),
                salesEventId = getLong("salesEventId"),
                categories = getStringListOrNull("categories")?.toMutableList(),
                discountPrice = getInt("discountPrice"),
                discountType = getSalesProductDiscountType("discountType"),
            )
        }

        throw IllegalAccessError()
    }
}
