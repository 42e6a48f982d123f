package app.ui.actions

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.LocalizableEnum

/**
 * The review screen's tabs in display order. A tab's position is the index of its list container
 * in ReviewViewModel: container 1 lists treatment categories, container 2 trouble categories.
 */
enum class ReviewTab(override val stringResId: Int) : LocalizableEnum {
    ALL(R.string.review_tab_all),
    TREATMENT(R.string.review_tab_treatment),
    TROUBLE(R.string.review_tab_trouble);

    companion object {
        @JvmStatic
        fun tabs(): List<ReviewTab> = entries.toList()
    }
}
