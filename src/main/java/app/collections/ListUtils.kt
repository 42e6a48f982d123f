package app.collections

/** List helpers the Kotlin and Java callers share (the standard library's list functions). */
object ListUtils {
    /** A read-only copy of [items] in their order. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** The first [n] items (all of them when there are fewer). */
    @JvmStatic
    fun <T> take(items: Iterable<T>, n: Int): List<T> = items.take(n)

    /** The first item, or null for an empty list. */
    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    /** The size of [items] when it is a collection, else [default] (a capacity hint). */
    @JvmStatic
    @JvmOverloads
    fun <T> collectionSizeOrDefault(items: Iterable<T>, default: Int = 10): Int =
        if (items is Collection<*>) items.size else default

    /** The items as a list, whose text is "[a, b, ...]". */
    @JvmStatic
    fun <T> describe(items: Iterable<T>): List<T> = items.toList()

    /** The non-null items of [items], in their order. */
    @JvmStatic
    fun <T : Any> filterNotNull(items: Iterable<T?>): List<T> = items.filterNotNull()
}
