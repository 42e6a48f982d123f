package app.search2

/**
 * One-off UI events the search screen view model sends to its fragment: keyboard and screen
 * closing, and which bottom sheet (region or hospital filter, sort, review options) to open.
 */
enum class SearchEventType {
    HIDEKEYBOARD,
    BACK,
    CLOSE,
    EVENT,
    REGION_FILTER_BOTTOM_SHEET_EVENT,
    HOSPITAL_FILTER_BOTTOM_SHEET_EVENT,
    SORT_BOTTOM_SHEET_EVENT,
    OPTION_BOTTOM_SHEET_REVIEW,
}
