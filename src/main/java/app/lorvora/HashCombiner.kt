package app.lorvora

/** The hash step of a data class: adds the field's hash to the running hash, then multiplies. */
object HashCombiner {
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
