/*
 * Turns one CompoundButton check change into a reaction chosen by kind. The reactions are: syncing
 * the terms checkboxes, mirroring a refund-terms loading flag, adding or removing a chip in its
 * group, or setting a generic checked state. target must be the type its kind expects, because a
 * mismatch fails the cast with ClassCastException when the first change arrives.
 */
package app.signup

import android.widget.CompoundButton
import app.checkable.ChipGroupController
import app.scope.AppScope
import app.ui.binding.FilterFormBinding
import com.google.android.material.chip.Chip
import jalvitro.mobile.ui.screen.login.signup.TermsFragment
import jalvitro.mobile.ui.screen.refund.account.RefundTermsFragment
import kotlinx.coroutines.flow.update
import lifecycle.ContentFragment
import refund.account.RefundTermsViewModel

class CheckedChangeListener(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        when (kind) {
            0 -> {
                val f = (target as TermsFragment)
                val b = f.binding as FilterFormBinding
                // Setting isChecked notifies that box's own listener only when the value actually
                // changes. The view model then gets the recomputed all-checked flag and the fourth
                // box's state.
                b.secondCheckBox.isChecked = f.isAllChecked()
                f.viewModel.onAllCheckedChanged(
                    f.isAllChecked(),
                    b.fourthCheckBox.isChecked
                )
            }

            1 -> {
                val x = (target as RefundTermsFragment)
                // Reading value creates the view model on its first use. loadingMutable then
                // mirrors the box.
                val vm = x.viewModelLazy.value as RefundTermsViewModel
                vm.loadingMutable.update { isChecked }
            }

            2 -> {
                val c = target as Chip
                c.j?.let {
                    val cp = ((it as AppScope).controller as ChipGroupController)
                    cp.run {
                        // The chip is added or removed according to isChecked, and notifyChanged
                        // runs only when that call returns true. Nothing in this block runs while
                        // j is null.
                        if (if (isChecked) addChip(c)
                            else removeChip(c, selectedChip)) notifyChanged()
                    }
                }
                // The same event is passed on to i afterwards, whatever the block above did.
                c.i?.onCheckedChanged(buttonView, isChecked)
            }

            else -> {
                // Every kind value other than 0, 1 and 2 ends up here.
                val f = (target as ContentFragment)
                f.viewModel.checkedState.value = isChecked
            }
        }
    }

}
