package app.listsheet

import app.calendar2.SheetResultListener
import app.search.SearchHospitalBottomSheet
import jalvitro.mobile.domain.model.template.HospitalTemplate

/**
 * The hospital search sheet's result listener under the name LambdaDispatcher kind 8 reads: the
 * sheet's [SearchHospitalBottomSheet.listener] (the same listener a SELECT pick is handed to).
 */
val SearchHospitalBottomSheet.adapter: SheetResultListener?
    get() = listener

/** Hands the hospital picked on the search sheet (kind 8, ENTRY) to the listener. */
fun SheetResultListener.onTemplateSelected(template: HospitalTemplate) = onResult(template)
