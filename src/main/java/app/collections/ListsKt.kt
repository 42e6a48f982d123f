/*
 * Small list helpers over the standard library and InstalledApps; the shuffle works on a new
 * mutable copy, so the input is left unchanged.
 */
package app.collections

import app.listbuilder.InstalledApps
import kotlin.collections.toMutableList as toMutableListCopy
import java.util.Collections

fun shuffledList(values: Iterable<Any?>): List<Any?> {
    val result = values.toMutableListCopy()
    Collections.shuffle(result)
    return result
}

fun createListBuilder(): InstalledApps<Any?> {
    return InstalledApps<Any?>(null)
}

fun clearElementAt(index: Int, array: Array<Any?>) {
    // An index at or past the end is ignored, but a negative index still throws.
    if (index < array.size) {
        array[index] = null
    }
}

fun unwrapListBuilder(builder: List<Any?>): InstalledApps<Any?> {
    // Throws ClassCastException unless the list is an InstalledApps.
    return (builder as InstalledApps<Any?>).build()
}

fun singletonList2(element: Any?): List<Any?> {
    val singleton = Collections.singletonList(element)
    return singleton
}
