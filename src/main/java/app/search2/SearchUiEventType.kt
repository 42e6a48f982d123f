package app.search2

/**
 * The names SearchStateCollector gives the one-off search events, each pointing at the
 * [SearchEventType] the view model emits for it (see SearchViewModel.emitAction):
 * CLOSE (nothing left to pop on back) dismisses the hosting dialog, the sort list goes to the
 * list sheet, and the option, region and hospital sheets follow their event names.
 * Events that no SearchEventType carries (the tag filter sheet and the tab reload) are null, so
 * their branches are never taken.
 */
object SearchUiEventType {
    @JvmField val HIDE_KEYBOARD: SearchEventType? = SearchEventType.HIDEKEYBOARD
    @JvmField val DISMISS_DIALOG: SearchEventType? = SearchEventType.CLOSE
    @JvmField val HIDE_SEARCH_KEYBOARD: SearchEventType? = SearchEventType.BACK
    // Both list-sheet branches hand event.type on to SearchFragment.showFilterSheet, whose
    // listener re-runs the event search for EVENT and the review search for any other type.
    @JvmField val SHOW_EVENT_FILTER_SHEET: SearchEventType? = SearchEventType.SORT_BOTTOM_SHEET_EVENT
    @JvmField val SHOW_REVIEW_FILTER_SHEET: SearchEventType? = SearchEventType.EVENT
    @JvmField val SHOW_REVIEW_OPTIONS: SearchEventType? = SearchEventType.OPTION_BOTTOM_SHEET_REVIEW
    @JvmField val SHOW_HOSPITAL_FILTER_SHEET: SearchEventType? = SearchEventType.HOSPITAL_FILTER_BOTTOM_SHEET_EVENT
    @JvmField val SHOW_REGION_FILTER_SHEET: SearchEventType? = SearchEventType.REGION_FILTER_BOTTOM_SHEET_EVENT
    // No evidence beyond SearchStateCollector: no SearchEventType is emitted for these two.
    @JvmField val SHOW_EVENT_FILTER_BOTTOM_SHEET: SearchEventType? = null
    @JvmField val RELOAD_EVENT_TABS: SearchEventType? = null
}
