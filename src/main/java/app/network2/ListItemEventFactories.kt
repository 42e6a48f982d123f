package app.network2

import app.explore.ExploreCardHandler
import app.explore.ExploreViewModel

/**
 * The visible-range callback of an explore card's event list, built as ListItemEvent(what, callback,
 * eventsParams) by the theme loader: a reported range goes to the explore handler of kind [what]
 * (kind 9 stores the theme tab's visible range). [eventsParams] are the card's events when it was
 * built; the handler reads the card's current range itself.
 */
@Suppress("UNUSED_PARAMETER")
fun ListItemEvent(
    what: Int,
    callback: ExploreViewModel,
    eventsParams: List<Any>
): (IntRange?) -> Unit = { range ->
    if (range != null) {
        ExploreCardHandler(callback, what).invoke(range)
    }
}
