package base

/**
 * A screen whose list can be moved back to its first item, e.g. when its tab is selected again.
 */
interface TopScrollable {
    fun scrollToTop()
}
