package app.explore.ui

/** The location sheets the explore screen opens: the location filter and the sort order. */
enum class LocationSheetType {
    LOCATION_FILTER,
    LOCATION_SORT,
}
