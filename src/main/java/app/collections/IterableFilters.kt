/*
 * Copies, in order, the source elements that are instances of the given class into a new list;
 * nulls never pass isInstance.
 */
package app.collections

object IterableFilters {
    fun filterIsInstanceTo(source: Iterable<Any?>, klass: Class<*>): ArrayList<Any?> {
        val destination = ArrayList<Any?>()
        for (item in source) {
            if (klass.isInstance(item)) {
                destination.add(item as Any?)
            }
        }
        return destination
    }
}
