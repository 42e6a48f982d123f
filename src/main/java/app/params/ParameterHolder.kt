/*
 * Holds a list of values and finds one a key holder matches, either by testing the value at a
 * cursor that advances on each match or by scanning from the start; while preferFirst is null,
 * findMatch tries the cursor first.
 */
package app.params

import app.collections.ListUtils
import app.keys.ViewModelKeyHolder
import app.keys.matches

open class ParameterHolder(
    val values: List<Any?> = ArrayList(),
) {
    var index: Int = 0
    val preferFirst: Boolean? = null


    // Returns the value at the current index if it matches, then moves the index forward
    fun takeNextMatch(clazz: ViewModelKeyHolder): Any? {
        val value = values[index].takeIf { clazz.matches(it) }
        // The cursor stops at lastIndex, so with values [a, b] it stays at 1 after matching b, and
        // later calls keep testing b.
        if (value != null && index < values.lastIndex) {
            index++
        }
        return value
    }

    open fun findMatch(clazz: ViewModelKeyHolder): Any? {
        if (values.isEmpty()) return null
        return when (preferFirst) {
            null -> takeNextMatch(clazz) ?: values.firstOrNull { clazz.matches(it) }
            true -> takeNextMatch(clazz)
            false -> values.firstOrNull { clazz.matches(it) }
        }
    }


    final override fun toString(): String = "DefinitionParameters${ListUtils.describe(values)}"
}
