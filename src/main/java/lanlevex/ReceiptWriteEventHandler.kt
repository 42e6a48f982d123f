/*
 * Turns sheet-open events into bottom sheets, with the branch fixed by the type number given at
 * construction. 0 opens a calendar seeded with the current payment date. 1 opens hospital search
 * seeded with the current hospital id and name. Any other value opens the options sheet from the
 * event's own payload. Only the options branch reads the emitted value; the other two read the
 * view model's receiptRequest at emit time. Each branch looks up its tag first, so a repeated
 * event while the sheet is showing does not add a second copy.
 */
package lanlevex

import app.core.BundleFactory
import app.calendar2.CalendarBottomSheet
import lanlevex.ReceiptSheetListener as FlowEventHandler
import lanlevex.ReceiptSheetListener as ImageClickDelegate
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment
import kotlinx.coroutines.flow.FlowCollector
import app.optionselector.OptionsBottomSheet
import app.search.SearchHospitalBottomSheet

internal class ReceiptWriteEventHandler(
    private val fragment: ReceiptWriteFragment,
    private val type: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (type) {
            0 -> {
                // 단일 날짜 선택
                val fragmentManager = fragment.getParentFragmentManager()
                val bottomSheetItem = fragment.viewModel.receiptRequest.value.paymentLocalDate
                val dateSelectedListener = ImageClickDelegate(fragment, 24)
                // The same tag is used for findFragmentByTag and show; the duplicate check depends
                // on the two matching.
                val bottomSheetTag = CalendarBottomSheet::class.simpleName ?: CalendarBottomSheet::class.java.simpleName
                if (fragmentManager.findFragmentByTag(bottomSheetTag) == null) {
                    val calendarBottomSheet = CalendarBottomSheet()
                    calendarBottomSheet.setArguments(BundleFactory.create("bottom_sheet_item" to bottomSheetItem))
                    // The listener is set directly on the new instance rather than passed through
                    // the arguments bundle.
                    calendarBottomSheet.listener = dateSelectedListener
                    calendarBottomSheet.show(fragmentManager, bottomSheetTag)
                }
            }
            1 -> {
                // 병원 선택
                val fragmentManager = fragment.getParentFragmentManager()
                val hospitalInfo = fragment.viewModel.receiptRequest.value
                // A null hospital name becomes an empty string; for example, id 5 with no name
                // gives the pair (5, "").
                val bottomSheetItem = hospitalInfo.hospitalId to (hospitalInfo.hospitalName ?: "")
                val hospitalSelectedListener = FlowEventHandler(fragment, 17)
                val bottomSheetTag = SearchHospitalBottomSheet::class.simpleName ?: SearchHospitalBottomSheet::class.java.simpleName
                if (fragmentManager.findFragmentByTag(bottomSheetTag) == null) {
                    val searchBottomSheet = SearchHospitalBottomSheet()
                    searchBottomSheet.setArguments(BundleFactory.create("bottom_sheet_item" to bottomSheetItem))
                    searchBottomSheet.listener = hospitalSelectedListener
                    searchBottomSheet.show(fragmentManager, bottomSheetTag)
                }
            }
            else -> {
                // 옵션 선택
                val pair = value as Pair<*, *>
                // The emitted value must be a Pair of a Number and a List, or these casts throw.
                // toLong accepts an Int or a Long id; for example, 7 becomes 7L.
                val eventId = (pair.first as Number).toLong()
                val selectedOptions = pair.second as List<*>
                val fragmentManager = fragment.getChildFragmentManager()
                val bottomSheetTag = CalendarBottomSheet::class.java.simpleName
                if (fragmentManager.findFragmentByTag(bottomSheetTag) == null) {
                    val optionsBottomSheet = OptionsBottomSheet()
                    optionsBottomSheet.setArguments(BundleFactory.create(
                        "bottom_sheet_event_id" to eventId,
                        "bottom_sheet_selected_options" to selectedOptions
                    ))
                    optionsBottomSheet.show(fragmentManager, bottomSheetTag)
                }
            }
        }
    }
}
