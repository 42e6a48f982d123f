package query

/**
 * Encodes a map-typed request field (annotated with MapFieldAnnotation) into one query string
 * value; SwitchCallback kind 17 is the Retrofit string converter that calls it.
 */
object QueryEncoder {
    // No evidence beyond SwitchCallback kind 17 for the format: entries in map order as
    // key=value pairs joined by '&', null values written as empty strings.
    fun encode(map: Map<String, Any?>): String =
        map.entries.joinToString("&") { (key, value) -> "$key=${value ?: ""}" }
}
