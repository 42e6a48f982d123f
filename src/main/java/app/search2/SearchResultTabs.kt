package app.search2

/*
 * The search view model reads the result tabs as eventTab/reviewTab/tvTab/hospitalTab and a tab's
 * request as request; these map those names onto SearchResultData and SearchTab.
 */

var SearchResultData.eventTab: SearchTab
    get() = event
    set(value) {
        event = value
    }

var SearchResultData.reviewTab: SearchTab
    get() = review
    set(value) {
        review = value
    }

var SearchResultData.tvTab: SearchTab
    get() = tv
    set(value) {
        tv = value
    }

var SearchResultData.hospitalTab: SearchTab
    get() = hospital
    set(value) {
        hospital = value
    }

/** The request filter the tab's results were searched with. */
val SearchTab.request: Any?
    get() = requestFilter
