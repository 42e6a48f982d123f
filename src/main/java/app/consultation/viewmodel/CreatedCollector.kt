package app.consultation.viewmodel

import app.core.BundleFactory
import app.listsheet.ListBottomSheetFragment
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.ConsultationProperty
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The created-state block of [collectWhenCreated]: each review click the view model emits
 * ([ConsultationListViewModel.clickEvents]) opens the review-type list sheet, whose choice
 * [ConsultationBottomSheetListener] handles (ids 1000 ticket review, 2000 receipt review, as
 * [ConsultationProperty.Type] numbers them).
 */
fun createdCollector(fragment: ConsultationListFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.value.clickEvents.collect { model ->
        val manager = fragment.childFragmentManager
        // Only one review-type sheet at a time.
        if (manager.findFragmentByTag("ConsultationListFragment") == null) {
            val items = arrayListOf(
                ListBottomSheetItem(ConsultationProperty.Type.TICKET.id, R.string.consultation_review_ticket),
                ListBottomSheetItem(ConsultationProperty.Type.RECEIPT.id, R.string.consultation_review_receipt),
            )
            val sheet = ListBottomSheetFragment()
            sheet.arguments = BundleFactory.create(Pair("bottom_sheet_list", items))
            sheet.listener = ConsultationBottomSheetListener(fragment, model)
            sheet.show(manager, "ConsultationListFragment")
        }
    }
}
