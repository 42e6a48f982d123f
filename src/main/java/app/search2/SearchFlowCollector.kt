/*
 * Collects the navigator's navigation events with a ListItemEvent built from this fragment and the
 * value 2.
 */
package app.search2

import app.network2.ListItemEvent
import jalvitro.mobile.ui.screen.search.SearchFragment

class SearchFlowCollector(private val fragment: SearchFragment) {
    suspend operator fun invoke() {
        fragment.navigator.navigationEventsFlow.collect(ListItemEvent(fragment, 2))
    }
}
