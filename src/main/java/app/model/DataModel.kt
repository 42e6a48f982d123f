package app.model

/** A user-info object from an SNS profile request (e.g. Facebook's "me"): field name to value. */
class DataModel(val values: Map<String, Any?>) {
    /** The field as text; a field that is absent or null throws, so callers check [values] first. */
    fun getString(key: String): String =
        values[key]?.toString() ?: throw NoSuchElementException("No value for $key")
}
