package app.callbacks

/**
 * Supplies a value on each call to [get]. SentinelSupplier memoizes one, and SwitchCallback's
 * sentinel instance stands in for an already computed delegate.
 */
fun interface Supplier<T> {
    fun get(): T
}
