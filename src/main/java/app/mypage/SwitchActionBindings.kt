package app.mypage

import android.view.View
import android.view.ViewGroup
import app.ui.binding.DetailContentBinding
import app.ui.binding.InputFieldBinding

/**
 * The write-review form's views under the names SwitchAction kind 15 reads: the title input is
 * the left include (as WriteReviewFragment reads it), its text field [input].
 */
internal val DetailContentBinding.titleLayout: InputFieldBinding
    get() = leftInclude

/** An input include's text field (SwitchAction kind 15 clears its focus). */
internal val InputFieldBinding.input: View
    get() = inputField

/**
 * The input inside a form layout, as SwitchAction kind 15 reads `contentLayout.input`: the
 * focused view within it, or the layout itself (clearing a layout's focus clears its focused input).
 */
internal val ViewGroup.input: View
    get() = findFocus() ?: this

/** The review form's type, as SwitchAction kind 16 reads it (the view model's getViewType()). */
internal val review.write.support.WriteReviewViewModel.viewType
    get() = getViewType()

/**
 * Selects a reservation tab's status filter by name (SwitchAction kind 11, from the
 * EXTRA_SELECT_TAB / EXTRA_TYPE arguments): the view model's selectStatusByName.
 */
internal fun reservation.ReservationViewModel.selectTab(position: Int, type: String) =
    selectStatusByName(position, type)
