package app.collections

object CollectionUtils {
    /** An immutable one-element list (the explore jobs' attribution id/value lists and sort ids). */
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = listOf(element)

    /**
     * A non-Collection reports 10 instead of being counted by iterating it.
     */
    fun sizeOrDefault(collection: Iterable<Any?>): Int {
        return if (collection is Collection<Any?>) collection.size else 10
    }

    fun flattenIterables(iterables: Iterable<Iterable<Any?>>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (iterable in iterables) {
            result.addAll(iterable)
        }
        return result
    }
}
