/*
 * Binds a region filter card to a RegionFilterViewModel. It draws one chip per model in the view
 * model's bottom sheet list and shows the all-selected StateFlow on a switch. Switch toggles and
 * card clicks are turned back into view model calls. Observer callbacks and setViewModel only set
 * bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits
 * and redraws only the parts they cover. The switch and card listeners are attached on the
 * full-rebind bit, and they read the current view model when they fire, so a new view model needs
 * no new listeners.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as V_2
import androidx.lifecycle.viewModelScope
import app.binding.adapters.addFilterChip
import app.callback.CheckedChangeListener
import callback.ClickHandler
import callback.ClickListener
import app.callback.OnCheckedChangeListener
import kotlinx.coroutines.launch
import app.coroutines.CoroutineLauncher
import app.binding.adapters.setChecked
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import jalvitro.mobile.domain.model.ui.event.RegionFilterModel
import regionfilter.OnClickApply
import regionfilter.RegionFilterViewModel
import regionfilter.ToggleRegionSetting

class RegionFilterBinding : ChipGroupCardBinding, OnCheckedChangeListener, ClickHandler {
    /**
     * Pending-work bits: 0x1 means the bottom sheet list changed, 0x2 the all-selected state
     * changed, 0x4 a new view model was set, and 0x8 a full rebind is needed; executeBindings
     * masks these to decide what to redraw.
     */
    var mDirtyFlags: Long
    val enabledSwitch: SwitchCompat
    /**
     * Built with this binding and source id 1; the switch receives it during the full-rebind pass.
     */
    val checkedChangeListener: CheckedChangeListener
    /**
     * Built with this binding and source id 2; the card receives it during the full-rebind pass.
     */
    val clickListener: ClickListener
    /** The chip group under the name this binding uses. */
    private val chipGroup: ChipGroup get() = chipLay

    /**
     * mapBindings fills a seven-slot array from the inflated view tree, using sViewsWithIds for
     * slots 4 to 6; the private constructor then reads the views out of that array by index.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    /**
     * Slot 0 is the root layout, 1 the switch, 2 the chip group and 3 the card. invalidateAll runs
     * after both listener fields are assigned, because the 0x8 pass hands those listeners to the
     * views.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, bindings[2] as ChipGroup, bindings[3] as MaterialCardView, bindings[6] as View) {
        // invalidateAll below replaces this with just 0x8, which still matches every mask in
        // executeBindings.
        mDirtyFlags = -1
        bindings[5] as TextView
        bindings[4] as AppCompatTextView
        chipGroup.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        enabledSwitch = bindings[1] as SwitchCompat
        enabledSwitch.setTag(null)
        cardView.setTag(null)
        setRootTag(view)
        checkedChangeListener = CheckedChangeListener(this, 1)
        clickListener = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit is set, meaning executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) {
            return true
        }
        }
        return false
    }

    override fun invalidateAll() {
        // Setting only 0x8 is enough for a full redraw: 0xd and 0xe both contain 0x8, so the list,
        // the switch and the listeners are all bound again.
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to the registration calls in executeBindings: 0 is the
     * bottom sheet LiveData and 1 the all-selected StateFlow. Any other id is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelBottomSheetList(`object` as V_2<*>?, fieldId)
            1 -> return onChangeViewModelAllSelectedState(`object` as StateFlow<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelBottomSheetList(ViewModelBottomSheetList: V_2<*>?, fieldId: Int): Boolean {
        // Field id 0 means the observed value itself changed; any other field id leaves the flags
        // alone and reports no change.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeViewModelAllSelectedState(ViewModelAllSelectedState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Only variable id 81 is accepted; any other id returns false, which tells the caller this
     * binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (81 == variableId) {
            setViewModel(variable as RegionFilterViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setFilter(item: RegionFilterViewModel?) = setViewModel(item)

    /**
     * Stores the view model in the inherited filter field and sets 0x4. That bit matches both 0xd
     * and 0xe, so the next pass re-registers both observables and redraws the chips and the
     * switch.
     */
    fun setViewModel(ViewModel: RegionFilterViewModel?) {
        this.filter = ViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(81)
        requestRebind()
    }

    /**
     * Posts OnClickApply with the current bottom sheet list to uiEvents. With no view model or a
     * null list the click does nothing, and sourceView is not checked because only the card is
     * given this handler.
     */
    override fun handleClick(sourceView: Int, view: View?) {
        val filter: RegionFilterViewModel? = this.filter
        if (filter != null) {
            val bottomSheetListValue = filter.bottomSheetList.value as List<RegionFilterModel>?
            if (bottomSheetListValue != null) {
                filter.uiEvents.setValue(OnClickApply(bottomSheetListValue))
            }
        }
    }

    /**
     * Runs ToggleRegionSetting inside the view model's viewModelScope, so the work is cancelled
     * when that view model is cleared; with no view model set, nothing is called.
     */
    override fun onCheckedChanged(sourceView: Int, view: CompoundButton, isChecked: Boolean) {
        val filter: RegionFilterViewModel? = this.filter
        if (filter != null) {
            filter.viewModelScope.launch { filter.ToggleRegionSetting(view, isChecked) }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val filter: RegionFilterViewModel? = this.filter
        var allSelectedState = false
        var allSelected: Boolean? = null
        var list: List<*>? = null
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd covers a list change, a new view model or a full rebind. Re-registering slot 0
            // moves the observer to the current view model's LiveData, or drops it when there is
            // none.
            if ((dirtyFlags and 0xdL) != 0L) {
                val bottomSheetList: LiveData<*>? = if (filter != null) filter.bottomSheetList else null
                updateLiveDataRegistration(0, bottomSheetList)
                list = if (bottomSheetList != null) {
                    bottomSheetList.value as List<*>?
                } else {
                    null
                }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                // The view model's flow is registered as it is, and slot 1 matches the
                // all-selected case in A.
                val stateHolder: StateFlow<*>? = if (filter != null) filter.allSelectedState else null
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateHolder)
                if (stateHolder != null) {
                    allSelected = stateHolder.value as Boolean?
                }
                // Unboxing turns a missing value into false, so the switch shows unchecked until
                // the flow holds true.
                allSelectedState = ViewDataBinding.safeUnbox(allSelected)
            }
        }
        // Chips are rebuilt from scratch: all old chips are removed and one is added per model.
        // For example, three models give three chips, each passed its own name value and isSelect
        // flag, while a null or empty list leaves the group empty.
        if ((dirtyFlags and 0xdL) != 0L) {
            val chipGroup: ViewGroup = this.chipGroup
            chipGroup.removeAllViews()
            if (list != null) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val filterModel = iterator.next() as RegionFilterModel
                    chipGroup.addFilterChip(
                        filterModel,
                        filter,
                        false,
                        filterModel.name.value,
                        filterModel.isSelect
                    )
                }
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            enabledSwitch.setChecked(allSelectedState)
        }
        // Bit 0x8 comes only from invalidateAll, so the listeners are set once per full rebind and
        // not on each data change.
        if ((dirtyFlags and 0x8L) != 0L) {
            enabledSwitch.setOnCheckedChangeListener(checkedChangeListener)
            cardView.setOnClickListener(clickListener)
        }
    }

    companion object {
        // Maps view ids to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            val sparseArray = SparseIntArray()
            sViewsWithIds = sparseArray
            sparseArray.put(2131363923, 4)
            sViewsWithIds.put(2131363817, 5)
            sViewsWithIds.put(2131364029, 6)
        }
    }
}
