package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import androidx.lifecycle.LifecycleOwner as G_2
import androidx.lifecycle.LiveData as P_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

import jalvitro.mobile.custom.InputView
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.R
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.ui.component.common.HyperLinkItem

import app.binding.adapters.applyInputState
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.setVisibleOrGone
import callback.ClickHandler
import callback.ClickListener
import app.mypage.CouponViewModel
import jalvitro.mobile.domain.model.enums.CouponType as InputMode
import app.mypage.RegisterCouponCoroutine
import app.mypage.ViewActionHandler
import app.explore.MainRootViewModel
import app.input.ObservableLiveData
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import app.main.MainViewModel
import app.core.setText
import app.coroutines.CoroutineLauncher
import app.core.bindTextListener
import app.core.setAccentHyperLinkText as setHyperLinkText
import app.ui.binding.TitleTextBinding as CautionItemBinding

/**
 * Binds the coupon input screen to CouponViewModel and two included caution items. Pending view
 * changes are kept as bits in dirtyFlags and applied in executeBindings().
 */
class InputScreenBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : InputScreenBindingBase(
    bindingComponent, root,
    bindings[6] as MaterialCardView?,
    bindings[5] as InputView?,
    bindings[2] as AppCompatImageView?,
    bindings[9] as TabLayout?,
    bindings[14] as View?,
    bindings[10] as ViewPager2?
), ClickHandler {
    @JvmField
    val titleText: TextView
    @JvmField
    val contentLayout: ConstraintLayout
    @JvmField
    val footerLayout: ConstraintLayout
    @JvmField
    val cautionItemFirst: CautionItemBinding
    @JvmField
    val cautionItemSecond: CautionItemBinding
    @JvmField
    val submitText: AppCompatTextView
    @JvmField
    val onSubmitListener: ClickListener
    @JvmField
    val onNextListener: ClickListener
    @JvmField
    val onAddListener: ClickListener
    /**
     * Bits: 0x1 filterInput, 0x2 listViewVisibilityState, 0x4 the filterInput value, 0x8 title,
     * 0x10 viewModel, 0x80/0x100/0x200 InputModel fields 52/70/19, 0x400 full rebind set by invalidateAll().
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * There are 15 slots, indexes 0 to 14. Slots 11 and 12 are filled through sIncludes and slots
     * 13 and 14 through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, p_2.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    )

    init {
        cardView.setTag(null)
        inputView.setTag(null)
        backIcon.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        titleText = bindings[1] as TextView
        titleText.tag = null
        contentLayout = bindings[3] as ConstraintLayout
        contentLayout.tag = null
        footerLayout = bindings[4] as ConstraintLayout
        footerLayout.tag = null
        (bindings[7] as LinearLayoutCompat).setTag(null)
        cautionItemFirst = bindings[11] as CautionItemBinding
        setContainedBinding(cautionItemFirst)
        cautionItemSecond = bindings[12] as CautionItemBinding
        setContainedBinding(cautionItemSecond)
        submitText = bindings[8] as AppCompatTextView
        submitText.setTag(null)
        tabLayout.setTag(null)
        viewPager.setTag(null)
        setRootTag(root)
        // The second argument matches a branch of handleCallback: 3 registers a coupon, 1 reloads
        // coupons, 2 switches to ADD mode.
        onSubmitListener = ClickListener(this, 3)
        onNextListener = ClickListener(this, 1)
        onAddListener = ClickListener(this, 2)
        // Every val is assigned before invalidateAll(), so all fields are set before the first rebind is
        // requested.
        invalidateAll()
    }

    /**
     * This overwrites rather than ORs, leaving only 0x400. Every group in executeBindings() tests that bit, so
     * the next pass rebinds all views. Both included items are reset as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1024
        }
        cautionItemFirst.invalidateAll()
        cautionItemSecond.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true while this binding or either caution item still has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return if (cautionItemFirst.hasPendingBindings()) {
            true
        } else if (cautionItemSecond.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    /**
     * Only id 53 is stored and rebound. Ids 49 and 67 return true and their casts throw on a wrong
     * type, but nothing is kept. Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (53 == variableId) {
            viewModel = variable as CouponViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else if (49 == variableId) {
            variable as MainViewModel?
        } else {
            if (67 != variableId) {
                return false
            }
            variable as MainRootViewModel?
        }
        return true
    }

    /**
     * The slot numbers match the registrations in executeBindings(): 0 filterInput, 1 listViewVisibilityState, 2
     * its InputModel value, 3 title. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelFilterInput(`object` as ObservableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelListLayoutState(`object` as P_2<*>?, fieldId)
            2 -> return onChangeViewModelFilterInputValue1(`object` as InputModel?, fieldId)
            3 -> return onChangeViewModelTitleBarModelTitle(`object` as P_2<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelFilterInput(
        ViewModelFilterInput: ObservableLiveData<*>?,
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

    private fun onChangeViewModelListLayoutState(
        ViewModelListLayoutState: P_2<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * Fields 52, 70 and 19 get their own bits so executeBindings() refreshes only what depends on each. For
     * example, 19 reaches data but not state or message.
     */
    private fun onChangeViewModelFilterInputValue1(InputModel: InputModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        } else if (fieldId == 52) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80
            }
            return true
        } else if (fieldId == 70) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100
            }
            return true
        } else if (fieldId == 19) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitleBarModelTitle(
        ViewModelTitleBarModelTitle: P_2<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    /**
     * The same lifecycle owner is handed to both included caution items.
     */
    override fun setLifecycleOwner(lifecycleOwner: G_2?) {
        super.setLifecycleOwner(lifecycleOwner)
        cautionItemFirst.setLifecycleOwner(lifecycleOwner)
        cautionItemSecond.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        // Flags are read and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        var viewModelFilterInputValueData: String? = null
        var viewModelFilterInputValueMessage: String? = null
        var viewModelTitleBarModelTitle: String? = null
        var viewModelFilterInputValueState: Constants.FilterState? = null
        var viewModelHyperLinkItem: HyperLinkItem? = null
        var viewModelRetryAction: ViewActionHandler? = null
        var viewModelListLayoutStateGetValueADD = false
        var viewModelListLayoutStateGetValueLIST = false

        // 0x795 is every bit that touches the input model: 0x400|0x200|0x100|0x80|0x10|0x4|0x1.
        // The value is registered again on each pass, so slot 2 follows the current model.
        if (flags and 0x795 != 0L) {
            val viewModelFilterInput = viewModel?.filterInput
            updateLiveDataRegistration(0, viewModelFilterInput)
            val viewModelFilterInputValue = viewModelFilterInput?.value as InputModel?
            updateRegistration(2, viewModelFilterInputValue)
            // 0x595 leaves out 0x200, so a change to field 19 alone does not reapply state and
            // message.
            if (flags and 0x595 != 0L && viewModelFilterInputValue != null) {
                viewModelFilterInputValueMessage = viewModelFilterInputValue.message
                viewModelFilterInputValueState = viewModelFilterInputValue.state
            }
            // 0x615 leaves out 0x80 and 0x100, so a change to field 52 or 70 alone does not resend
            // the text.
            if (flags and 0x615 != 0L && viewModelFilterInputValue != null) {
                viewModelFilterInputValueData = viewModelFilterInputValue.data
            }
        }
        val viewModelInputListener =
            if (flags and 0x615 != 0L && viewModel != null) viewModel.inputListener else null
        if (flags and 0x418 != 0L) {
            val viewModelTitleBarModel = viewModel?.titleBarModel
            val viewModelTitleBarModelTitleData = viewModelTitleBarModel?.title
            updateLiveDataRegistration(3, viewModelTitleBarModelTitleData)
            viewModelTitleBarModelTitle = viewModelTitleBarModelTitleData?.value as String?
        }
        if (flags and 0x412 != 0L) {
            val viewModelListLayoutState = viewModel?.listViewVisibilityState
            updateLiveDataRegistration(1, viewModelListLayoutState)
            // A null mode makes both flags false, which hides content, footer, tabs and pager
            // together.
            val viewModelListLayoutStateGetValue = viewModelListLayoutState?.value as InputMode?
            viewModelListLayoutStateGetValueADD =
                viewModelListLayoutStateGetValue == InputMode.ADD
            viewModelListLayoutStateGetValueLIST =
                viewModelListLayoutStateGetValue == InputMode.LIST
        }
        if (flags and 0x410 != 0L && viewModel != null) {
            viewModelHyperLinkItem = viewModel.hyperLinkItem
            viewModelRetryAction = viewModel.enterAction
        }

        // Listeners and caution texts do not depend on the view model, so they are set only on a
        // full rebind.
        if (flags and 0x400 != 0L) {
            cardView.setOnClickListener(onSubmitListener)
            backIcon.bindClickWithLoginCheck(onNextListener, null, null)
            contentLayout.bindClickWithLoginCheck(onAddListener, null, null)
            cautionItemFirst.setText(root.resources.getString(2132017729))
            cautionItemSecond.setText(root.resources.getString(2132017730))
        }
        if (flags and 0x410 != 0L) {
            val inputView = this.inputView
            // keep an enter action that is already set
            if (inputView.onEnter == null) {
                inputView.onEnter = viewModelRetryAction?.let { handler -> { v: View -> handler(v) == true } }
            }
            submitText.setHyperLinkText(viewModelHyperLinkItem)
        }
        if (flags and 0x615 != 0L) {
            inputView.bindTextListener(viewModelFilterInputValueData, viewModelInputListener)
        }
        if (flags and 0x595 != 0L) {
            // state, error message
            inputView.applyInputState(viewModelFilterInputValueState, viewModelFilterInputValueMessage)
        }
        if (flags and 0x418 != 0L) {
            titleText.setText(viewModelTitleBarModelTitle)
        }
        // ADD shows only the footer. LIST shows content, tabs and pager.
        if (flags and 0x412 != 0L) {
            contentLayout.setVisibleOrGone(viewModelListLayoutStateGetValueLIST)
            footerLayout.setVisibleOrGone(viewModelListLayoutStateGetValueADD)
            tabLayout.setVisibleOrGone(viewModelListLayoutStateGetValueLIST)
            viewPager.setVisibleOrGone(viewModelListLayoutStateGetValueLIST)
        }
        // The included items apply their own pending changes after this binding's views.
        executeBindingsOn(cautionItemFirst)
        executeBindingsOn(cautionItemSecond)
    }

    /**
     * A click that comes before a view model is set does nothing.
     */
    override fun handleClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.loadRegisteredCoupons()
                }
            }
            2 -> {
                val viewModel1 = this.viewModel
                if (viewModel1 != null) {
                    // Setting ADD goes through the value registered in slot 1, so the list views
                    // are hidden on the next pass.
                    viewModel1.listViewVisibilityState.value = InputMode.ADD
                    val addTitle = viewModel1.resourceManager.getActualString(2132017742)
                    viewModel1.titleBarModel.setTitle(addTitle)
                }
            }
            3 -> {
                val viewModel2 = this.viewModel
                if (viewModel2 != null) {
                    viewModel2.viewModelScope.launch { RegisterCouponCoroutine(viewModel2)() }
                }
            }
        }
    }

    companion object {
        private val sIncludes: LayoutIncludes = LayoutIncludes(15)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Both caution items are included under slot 7 and land in slots 11 and 12, which the
         * caution fields read.
         */
        init {
            sIncludes.setIncludes(
                7, arrayOf("layout_caution_item", "layout_caution_item"), intArrayOf(11, 12), intArrayOf(
                    R.layout.layout_caution_item,
                    R.layout.layout_caution_item
                )
            )
            sViewsWithIds.put(R.id.text_default, 13)
            sViewsWithIds.put(R.id.vp_coupon_list, 14)
        }
    }
}
