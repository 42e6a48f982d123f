package app.search

import app.search2.SearchEventType

/**
 * Bottom sheets the search screen opens on request of its review tab (SearchActionForwarder kind 18).
 * The review sort list goes out as the list-sheet event: the screen shows it through
 * SearchFragment.showFilterSheet, whose listener re-runs the review search for every type but EVENT.
 */
object BottomSheetType {
    @JvmField val SORT_BOTTOM_SHEET_REVIEW: SearchEventType = SearchEventType.SORT_BOTTOM_SHEET_EVENT
}
