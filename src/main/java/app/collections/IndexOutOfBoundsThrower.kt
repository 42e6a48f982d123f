/*
 * Function that ignores its argument and always throws IndexOutOfBoundsException for the index
 * given at construction.
 */
package app.collections

internal class IndexOutOfBoundsThrower(
    private val index: Int,
) : Function1<Int, Any?> {
    override fun invoke(ignored: Int): Any? {
        throw IndexOutOfBoundsException(
            "Collection doesn't contain element at index $index.",
        )
    }
}
