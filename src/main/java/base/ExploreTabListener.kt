package base

/**
 * A screen with explore tabs: brings the view model's selected tab in line with the page shown.
 */
interface ExploreTabListener {
    fun syncTabPosition()
}
