package base

/** A screen whose pages can be rebuilt from what they hold (the TV list: cards read the login state when they are built). */
interface TvRefreshable {
    fun refreshPages()
}
