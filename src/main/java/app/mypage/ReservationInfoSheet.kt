package app.mypage

import androidx.core.os.bundleOf
import app.bottomsheet.InfoBottomSheetFragment
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.ReservationStatusType
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import jalvitro.mobile.ui.screen.reservation.ReservationFragment

/**
 * The reservation information sheet (ReservationSingleEventType.INFO_BOTTOM_SHEET, posted by
 * ActionDispatcher kind 15 with ReservationSheetType.INFO_BOTTOM_SHEET as its value). no evidence
 * beyond ViewActionHandler of its text: it explains the reservation states the list shows, each
 * state's label with its description (ReservationStatusType's resources). One sheet at a time.
 */
internal fun ReservationFragment.showReservationInfoSheet() {
    val content = ReservationStatusType.entries.joinToString("\n\n") { type ->
        listOfNotNull(getString(type.stringResId), type.descriptionResId?.let { getString(it, "").trim() })
            .joinToString("\n")
    }
    val item = InfoBottomSheetItem(getString(R.string.reservation_info_sheet_title), content)
    val tag = InfoBottomSheetFragment::class.java.simpleName
    if (parentFragmentManager.findFragmentByTag(tag) == null) {
        InfoBottomSheetFragment().apply {
            arguments = bundleOf("bottom_sheet_item" to item)
        }.show(parentFragmentManager, tag)
    }
}
