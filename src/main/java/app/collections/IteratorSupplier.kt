package app.collections

/**
 * Wraps an iterable as a function returning its iterator() on each call.
 */
internal class IteratorSupplier(private val iterable: Iterable<Any?>) : () -> Iterator<Any?> {
    override fun invoke(): Iterator<Any?> {
        return iterable.iterator()
    }
}
