/*
 * Carries a list position and an optional review card for a scrap event, whose type defaults to
 * OPTION_BOTTOM_SHEET.
 */
package app.mypage

import app.ui.actions.ReviewAction as OptionBottomSheetType
import jalvitro.mobile.ui.component.review.ReviewContentCard

data class ScrapSingleEvent(
    val type: OptionBottomSheetType = OptionBottomSheetType.OPTION_BOTTOM_SHEET,
    val position: Int,
    val value: ReviewContentCard?
)
