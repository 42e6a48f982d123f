package app.ui.binding

import android.util.SparseIntArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import androidx.lifecycle.MutableLiveData as V_2

import com.google.android.material.chip.ChipGroup

import jalvitro.mobile.R
import jalvitro.mobile.ui.component.common.FilterTagCell

import app.binding.adapters.addFilterChip
import app.filter2.BottomSheetViewModel

/**
 * Rebuilds the chip group from the view model's cellList.
 */
class FilterTagsBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FilterTagBindingBase(
    bindingComponent, root,
    bindings[1] as ChipGroup?,
    bindings[3] as View?
) {
    /**
     * Bits: 0x1 cellList value, 0x2 viewModel, 0x4 full rebind set by invalidateAll().
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * There are 4 slots: 0 root, 1 chip group, and 2 and 3 filled through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, p_2.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    init {
        chipGroup.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (81 == variableId) {
            setViewModel(variable as BottomSheetViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun setViewModel(ViewModel: BottomSheetViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(81)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCellList(`object` as V_2<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelCellList(
        ViewModelCellList: V_2<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        // All three bits take the same path, so any change rebuilds every chip.
        val changed = flags and 0x7
        var viewModelCellListGetValue: List<FilterTagCell>? = null
        if (changed != 0L) {
            val viewModelCellList = viewModel?.cellList
            updateLiveDataRegistration(0, viewModelCellList)
            if (viewModelCellList != null) {
                viewModelCellListGetValue = viewModelCellList.value as List<FilterTagCell>?
            }
        }
        if (changed != 0L) {
            val chipGroup = this.chipGroup
            // The group is cleared first so a rebuild never duplicates chips. A null list or null
            // view model leaves the group empty.
            chipGroup.removeAllViews()
            if (viewModelCellListGetValue != null) {
                for (cell in viewModelCellListGetValue) {
                    val stringResourceId = cell.resource.stringResourceId
                    // A cell without a string resource gets no chip. For example, 3 cells with one
                    // null id give 2 chips.
                    if (stringResourceId != null) {
                        val string: String = chipGroup.resources.getString(
                            stringResourceId.toInt(),
                            cell.resource.formattedString)
                        chipGroup.addFilterChip(cell, viewModel, false, string, false)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.sparator, 2)
            sViewsWithIds.put(R.id.tag_section, 3)
        }
    }
}
