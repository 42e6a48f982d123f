package app.collections

/**
 * List helpers for Java callers: [asList] gives a read-only list of the given elements in order
 * (AnalysisPreviewData's sample lists). No evidence beyond those callers.
 */
object ListFactory {
    @JvmStatic
    fun <T> asList(vararg elements: T): List<T> = elements.toList()

    /** Kotlin's index-overflow failure, for Java loops that count past Int.MAX_VALUE (LoadCounsellingCards). */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
