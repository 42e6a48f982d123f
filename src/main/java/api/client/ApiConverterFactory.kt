/*
 * Supplies Retrofit string converters for request parameters, choosing a SwitchCallback variant
 * from the parameter's type and annotations. For String parameters it returns null, which makes
 * Retrofit use its default handling.
 */
package api.client

import annotations.DateFormat
import annotations.MapFieldAnnotation
import app.callbacks.SwitchCallback
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date

internal class ApiConverterFactory : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Cases are tested in order: enum, then Date with @DateFormat, then Map with
        // @MapFieldAnnotation. Any other type, including a Date without the annotation, reaches
        // the last case.
        return when {
            type == String::class.java -> null
            type is Class<*> && type.isEnum -> SwitchCallback(15)
            type == Date::class.java && annotations.filterIsInstance<DateFormat>()
                .firstOrNull() != null -> {
                SwitchCallback(16)
            }
            type is ParameterizedType && type.rawType == Map::class.java &&
                    annotations.filterIsInstance<MapFieldAnnotation>().firstOrNull() != null -> {
                SwitchCallback(17)
            }
            else -> {
                SwitchCallback(18)
            }
        } as Converter<*, String>?
    }
}
