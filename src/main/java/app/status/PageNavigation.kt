package app.status

/**
 * Pager move of the home interest screen (the title bar's back and the "next" button):
 * InterestHomeEventCollector pages back or forward, or confirms/saves at the ends.
 */
sealed class PageNavigation : InterestEvent() {
    object Previous : PageNavigation()
    object Next : PageNavigation()
}

/**
 * Scroll request of the my-interest screen; [scrollType] picks the target (emitPageSuspend's
 * position: 0 the top list, 1 the third list, anything else the bottom).
 */
data class ScrollEvent(val scrollType: Int) : InterestEvent()
