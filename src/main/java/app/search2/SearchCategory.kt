package app.search2

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.LocalizableEnum

/**
 * Result tabs of the integrated search. The ordinal order (event, review, TV, hospital) is also the
 * order of the result containers and tab positions.
 */
enum class SearchCategory(override val stringResId: Int) : LocalizableEnum {
    EVENT(R.string.search_tab_event),
    REVIEW(R.string.search_tab_review),
    TV(R.string.search_tab_tv),
    HOSPITAL(R.string.search_tab_hospital),
}
