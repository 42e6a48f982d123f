package hospitalfilter

/** The event-hospital filter sheet's apply event (FilterActionHandler kind 1). */
typealias DialogResult = filter.FilterTagEvent

/** The sheet itself: its `callback` gets the result, then it closes (FilterActionHandler kind 1). */
typealias ViewModelOwner = app.filter.HospitalFilterBottomSheet

/** The sheet's view model, holding the filter groups as `itemList` (FilterActionHandler kind 2). */
typealias ListOwner = filter.FilterTagViewModel
