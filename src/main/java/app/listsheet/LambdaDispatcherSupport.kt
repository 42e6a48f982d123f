package app.listsheet

import app.home.cards.ConsultationTreatmentCallbacks
import jalvitro.mobile.domain.model.template.TextTemplate
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Names LambdaDispatcher reads on the list sheet's view model and the consultation carousel.
 */

/** The list sheet's view model under the name LambdaDispatcher kind 11 gives it. */
typealias BottomSheetListViewModel = ListBottomSheetViewModel

/** The list sheet's clicked-item slot: storing a click publishes its item as the selection. */
class ClickedItemSlot(private val viewModel: ListBottomSheetViewModel) {
    var value: OnClickedItem?
        get() = viewModel.selectedItem.value?.let { OnClickedItem(it) }
        set(value) {
            viewModel.selectedItem.value = value?.item
        }
}

val ListBottomSheetViewModel.listState: ClickedItemSlot get() = ClickedItemSlot(this)

/** Marks [tag] as the selected consultation tag. */
fun MutableStateFlow<TextTemplate?>.select(tag: TextTemplate) {
    value = tag
}

/** The consultation section's tag tap (kind 25 hands it the tapped tag). */
val ConsultationTreatmentCallbacks.block: (Any?) -> Unit get() = onTagItemClick

/** A calendar day can be picked (kind 7): the calendar's own selectable-date rule. */
fun jalvitro.mobile.custom.DaySelectCalendarView.isSelectable(date: java.time.LocalDate): Boolean =
    isDateSelectable(date)

/** Told about each newly picked day (kind 7): the calendar's onSelectDate. */
var jalvitro.mobile.custom.DaySelectCalendarView.onDateSelected: ((java.time.LocalDate) -> Unit)?
    get() = onSelectDate
    set(value) {
        onSelectDate = value
    }

/** The filter sheet's result listener (kind 5 sets it): the sheet's fragmentComponent. */
var filtertag.FilterTagBottomSheet.listener: app.ui.layout.ItemClickListener?
    get() = fragmentComponent
    set(value) {
        fragmentComponent = value
    }

/** The hospital picked in the hospital search sheet (kind 8). */
val app.search.SearchHospitalViewModel.selectedTemplate get() = selectedHospital

/** The navigation host of a screen (kind 4 navigates the my-page tab through it). */
fun androidx.fragment.app.Fragment.navigationHost(): androidx.navigation.NavController =
    androidx.navigation.fragment.NavHostFragment.findNavController(this)

/** Navigates to the destination or action [id] with [args]. */
fun androidx.navigation.NavController.navigateTo(id: Int, args: android.os.Bundle?) = navigate(id, args)
