/*
 * Keeps a card-entry screen's views in step with a CardViewModel: five input fields, a
 * personal/business tab pair, a title and a save card. Changes come in through the LiveData and
 * InputModel observers registered in executeBindings. They are routed by local field id through
 * onFieldChange into bits of mDirtyFlags. The next executeBindings pass snapshots and clears those
 * bits, rereads only the view-model values whose masks match, and pushes them into the views.
 * Clicks on the tabs and the card come back through handleClick with ids 1 to 3, and reach the
 * view model only when one has been set with setViewModel.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.binding.adapters.applyInputState
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.setVisibleOrGone
import callback.ClickHandler
import callback.ClickListener
import app.card.ui.CardViewModel
import app.card.ui.SaveCardJob
import app.core.ViewBindings
import app.input.ObservableLiveData
import app.main.MainViewModel
import app.core.bindText
import app.ui.actions.CallbackDispatcher
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.R
import jalvitro.mobile.custom.InputView
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.launch

/**
 * Takes the 16-slot view array built by mapBindings and passes seven of its slots to the
 * CashAltHandler constructor, which keeps them as the tab layouts and the five InputView fields.
 */
class FilterInputsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CashAltHandler(
    component,
    view,
    bindings[4] as LinearLayout,
    bindings[2] as LinearLayout,
    bindings[9] as InputView,
    bindings[10] as InputView,
    bindings[7] as InputView,
    bindings[6] as InputView,
    bindings[8] as InputView
), ClickHandler {
    /**
     * Each bit marks one input that must be reread; -1 sets every bit until init's invalidateAll
     * replaces it with 0x20000000. Every read and write is done under synchronized(this).
     */
    var mDirtyFlags: Long = -1

    /**
     * Binding for the included title bar at slot 13; lifecycle owner, invalidation, pending state
     * and execution are all forwarded to it.
     */
    val appBar: AppbarMyBinding

    /**
     * Save card: its click goes through callback3, and it is enabled only while combinedState
     * holds true.
     */
    val mboundView11: MaterialCardView

    val mboundView12: TextView

    val firstIcon: AppCompatImageView

    val secondIcon: AppCompatImageView

    /**
     * Each ClickListener carries this binding and a fixed id (1, 2 or 3), which handleClick
     * switches on to pick the action.
     */
    val callback2: ClickListener

    val callback3: ClickListener

    val callback1: ClickListener

    /**
     * Public entry point: mapBindings walks the view tree once and fills 16 slots, using sIncludes
     * for the included title bar and sViewsWithIds for the views mapped to slots 14 and 15.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds))

    /**
     * Clears the tag on each located view once mapBindings has found it, so those tags are not
     * read again.
     */
    init {
        this.businessTypeTab.setTag(null)
        this.personalTypeTab.setTag(null)
        this.personalIdInput.setTag(null)
        this.businessNumberInput.setTag(null)
        this.expiryInput.setTag(null)
        this.cardNumberInput.setTag(null)
        this.passwordInput.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        // Registering the included binding with setContainedBinding makes it share this binding's
        // rebind cycle.
        this.appBar = bindings[13] as AppbarMyBinding
        setContainedBinding(this.appBar)
        this.mboundView11 = bindings[11] as MaterialCardView
        this.mboundView11.setTag(null)
        this.mboundView12 = bindings[12] as TextView
        this.mboundView12.setTag(null)
        this.firstIcon = bindings[3] as AppCompatImageView
        this.firstIcon.setTag(null)
        this.secondIcon = bindings[5] as AppCompatImageView
        this.secondIcon.setTag(null)
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(view)
        this.callback2 = ClickListener(this, 2)
        this.callback3 = ClickListener(this, 3)
        this.callback1 = ClickListener(this, 1)
        // Must run last, after the callbacks exist, because the first pass attaches them to the
        // views.
        invalidateAll()
    }

    /**
     * The localFieldId is the one given to updateLiveDataRegistration or updateRegistration in
     * executeBindings, for example 1 for personalIdInput and 10 for its current InputModel.
     * Returning true tells the base binding that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeExpiryInputValue(`object` as InputModel?, fieldId)
            }
            1 -> {
                return onChangePersonalIdInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeCardNumberInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeCombinedState(`object` as androidx.lifecycle.MediatorLiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeBusinessNumberInputValue(`object` as InputModel?, fieldId)
            }
            5 -> {
                return onChangeExpiryInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            6 -> {
                return onChangeCardNumberInputValue(`object` as InputModel?, fieldId)
            }
            7 -> {
                return onChangePaymentType(`object` as LiveData<Int>?, fieldId)
            }
            8 -> {
                return onChangePasswordInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            9 -> {
                return onChangeBusinessNumberInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            10 -> {
                return onChangePersonalIdInputValue(`object` as InputModel?, fieldId)
            }
            11 -> {
                return onChangePasswordInputValue(`object` as InputModel?, fieldId)
            }
        }
        // Ids that have no registration here are reported as no change.
        return false
    }

    /**
     * For an InputModel, field 0 means the whole object changed. Field 19 marks the data bit
     * (0x10000), and fields 52 and 70 mark the state and message bits (0x4000, 0x8000), as the
     * masks in executeBindings show.
     */
    private fun onChangeExpiryInputValue(input: InputModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        } else if (fieldId == 70) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        } else if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    /**
     * A LiveData emission arrives as field 0 and marks only this holder's bit; the value inside it
     * is re-registered on the next pass.
     */
    private fun onChangePersonalIdInput(personalIdInput: ObservableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeCardNumberInput(cardNumberInput: ObservableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 feeds only the enabled state of the save card.
     */
    private fun onChangeCombinedState(combinedState: androidx.lifecycle.MediatorLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Follows the same scheme as the expiry value: 0x80000 for field 19 drives the data, and
     * 0x20000 and 0x40000 for fields 52 and 70 drive the state and message.
     */
    private fun onChangeBusinessNumberInputValue(input: InputModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        } else if (fieldId == 70) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        } else if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    private fun onChangeExpiryInput(expiryInput: ObservableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeCardNumberInputValue(input: InputModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        } else if (fieldId == 70) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        } else if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80 drives field visibility and tab selection together.
     */
    private fun onChangePaymentType(PaymentType: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangePasswordInput(PasswordInput: ObservableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeBusinessNumberInput(BusinessNumberInput: ObservableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangePersonalIdInputValue(input: InputModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800000L
            }
            return true
        } else if (fieldId == 70) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000000L
            }
            return true
        } else if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000000L
            }
            return true
        }
        return false
    }

    /**
     * Password value bits: 0x10000000 for field 19 rebinds the data, and 0x4000000 and 0x8000000
     * for fields 52 and 70 rebind the state and message.
     */
    private fun onChangePasswordInputValue(input: InputModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000000L
            }
            return true
        } else if (fieldId == 70) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000000L
            }
            return true
        } else if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000000L
            }
            return true
        }
        return false
    }

    /**
     * Forwards the owner to the included title bar as well, so its LiveData observers follow the
     * same lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appBar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * A value of the wrong type for id 53 or 49 fails at the cast; any other id returns false so
     * the caller knows it was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            setViewModel(variable as CardViewModel?)
        }
        else if (49 == variableId) {
            // the host variable is accepted but not bound by this layout
            variable as MainViewModel?
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x1000, which every read mask in executeBindings includes. A new view model
     * therefore rereads every input, but does not reattach the click listeners, which need
     * 0x20000000.
     */
    fun setViewModel(ViewModel: CardViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        // Notifies this binding's own observers of variable 53 before scheduling the rebind.
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    /**
     * A click before any view model is set is ignored.
     */
    override fun handleClick(viewId: Int, view: View?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            when (viewId) {
                1 -> {
                    // Id 1 comes from the personal tab and id 2 from the business tab. Their 0 and
                    // 1 match the paymentType values that executeBindings maps to personal and
                    // business.
                    viewModel.resetForPaymentType(0)
                }
                2 -> {
                    viewModel.resetForPaymentType(1)
                }
                3 -> {
                    // The save runs in the view model's coroutine scope, so it is cancelled with
                    // the view model rather than with this view.
                    viewModel.viewModelScope.launch(block = SaveCardJob(viewModel, null))
                }
            }
        }
    }

    /**
     * Runs in two phases: first it reads values from the view model and re-registers observers for
     * the dirty bits, then it writes to the views under the same masks. Example: only the password
     * value's field 19 fires, giving 0x10000000. That matches read mask 0x3c001900 and data mask
     * 0x30001900, but not state mask 0x2c001900, so only bindInputData runs on passwordInput.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The snapshot is taken and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var passwordInputData: String? = null
        var passwordInputMessage: String? = null
        var passwordInputState: Constants.FilterState? = null
        var cardNumberInputMessage: String? = null
        var businessNumberInputMessage: String? = null
        var cardNumberInputState: Constants.FilterState? = null
        var isBusiness = false
        var title: String? = null
        var backHandler: CallbackDispatcher? = null
        var personalIdInputState: Constants.FilterState? = null
        var personalIdInputData: String? = null
        var combinedStateValue = false
        var businessNumberInputData: String? = null
        var expiryInputData: String? = null
        var titleBarModel: TitleBarModel? = null
        var businessNumberInputState: Constants.FilterState? = null
        var isPersonal = false
        var cardNumberInputData: String? = null
        var expiryInputMessage: String? = null
        var expiryInputState: Constants.FilterState? = null
        var personalIdInputMessage: String? = null
        // Covers every bit that onFieldChange, setViewModel or invalidateAll can set. The reads
        // below are skipped when none of them is dirty.
        if ((dirtyFlags and 0x3fffdfffL) != 0L) {
            // The outer mask joins the holder bit, the value bits and 0x1000. Re-registering here
            // moves the observers to the current LiveData and its current InputModel, or drops
            // them when the view model is null.
            if ((dirtyFlags and 0x23801402L) != 0L) {
                val personalIdInput = viewModel?.personalIdInput
                updateLiveDataRegistration(1, personalIdInput)

                val value = personalIdInput?.value

                updateRegistration(10, value)
                // With a null value, the data, message and state stay null and are still written
                // to the view below.
                if ((dirtyFlags and 0x22001402L) != 0L && value != null) {
                    personalIdInputData = value.data
                }
                if ((dirtyFlags and 0x21801402L) != 0L && value != null) {
                    personalIdInputMessage = value.message
                    personalIdInputState = value.state
                }
            }
            // Read whenever any data bit is set, because every bindInputData call below takes it.
            if ((dirtyFlags and 0x32491f77L) != 0L && viewModel != null) {
                backHandler = viewModel.backHandler
            }
            if ((dirtyFlags and 0x20701044L) != 0L) {
                val cardNumberInput = viewModel?.cardNumberInput
                updateLiveDataRegistration(2, cardNumberInput)

                val value = cardNumberInput?.value

                updateRegistration(6, value)
                if ((dirtyFlags and 0x20301044L) != 0L && value != null) {
                    cardNumberInputState = value.state
                    cardNumberInputMessage = value.message
                }
                if ((dirtyFlags and 0x20401044L) != 0L && value != null) {
                    cardNumberInputData = value.data
                }
            }
            if ((dirtyFlags and 0x20001008L) != 0L) {
                val combinedState = viewModel?.combinedState
                updateLiveDataRegistration(3, combinedState)

                // A null combinedState unboxes to false, which leaves the save card disabled.
                combinedStateValue = safeUnbox(combinedState?.value as Boolean?)
            }
            if ((dirtyFlags and 0x2001d021L) != 0L) {
                val expiryInput = viewModel?.expiryInput
                updateLiveDataRegistration(5, expiryInput)

                val value = expiryInput?.value

                updateRegistration(0, value)
                if ((dirtyFlags and 0x2000d021L) != 0L && value != null) {
                    expiryInputState = value.state
                    expiryInputMessage = value.message
                }
                if ((dirtyFlags and 0x20011021L) != 0L && value != null) {
                    expiryInputData = value.data
                }
            }
            if ((dirtyFlags and 0x20001080L) != 0L) {
                val paymentType = viewModel?.paymentType
                updateLiveDataRegistration(7, paymentType)

                val value = paymentType?.value

                // A null paymentType unboxes to 0, so it shows the personal field. Values other
                // than 0 and 1 hide both fields and select neither icon.
                val paymentType1 = safeUnbox(value)
                isBusiness = paymentType1 == 1
                isPersonal = paymentType1 == 0
            }
            if ((dirtyFlags and 0x3c001900L) != 0L) {
                val passwordInput = viewModel?.passwordInput
                updateLiveDataRegistration(8, passwordInput)

                val value = passwordInput?.value

                updateRegistration(11, value)
                if ((dirtyFlags and 0x2c001900L) != 0L && value != null) {
                    passwordInputState = value.state
                    passwordInputMessage = value.message
                }
                if ((dirtyFlags and 0x30001900L) != 0L && value != null) {
                    passwordInputData = value.data
                }
            }
            if ((dirtyFlags and 0x200e1210L) != 0L) {
                val businessNumberInput = viewModel?.businessNumberInput
                updateLiveDataRegistration(9, businessNumberInput)

                val value = businessNumberInput?.value

                updateRegistration(4, value)
                if ((dirtyFlags and 0x20081210L) != 0L && value != null) {
                    businessNumberInputData = value.data
                }
                if ((dirtyFlags and 0x20061210L) != 0L && value != null) {
                    businessNumberInputMessage = value.message
                    businessNumberInputState = value.state
                }
            }
            // The title and the title bar model change only when the view model changes or on a
            // full invalidate.
            if ((dirtyFlags and 0x20001000L) != 0L && viewModel != null) {
                titleBarModel = viewModel.titleBarModel
                title = viewModel.title
            }
        }
        // Only invalidateAll sets 0x20000000, so the listeners are attached once per full rebind
        // and not again when the view model changes.
        if ((dirtyFlags and 0x20000000L) != 0L) {
            this.businessTypeTab.setOnClickListener(callback2)
            this.personalTypeTab.setOnClickListener(callback1)
            this.mboundView11.bindClickWithLoginCheck(callback3, null, null)
        }
        // The personal and business fields are shown or gone from the same flag as the selection
        // of their tab icons, so at most one of each pair is active.
        if ((dirtyFlags and 0x20001080L) != 0L) {
            this.personalIdInput.setVisibleOrGone(isPersonal)
            this.businessNumberInput.setVisibleOrGone(isBusiness)
            this.firstIcon.isSelected = isPersonal
            this.secondIcon.isSelected = isBusiness
        }
        // Data and state are written under separate masks. A data-only change (field 19) leaves
        // the shown error state alone, and a state change leaves the text alone.
        if ((dirtyFlags and 0x22001402L) != 0L) {
            ViewBindings.bindInputData(this.personalIdInput, personalIdInputData, backHandler)
        }
        if ((dirtyFlags and 0x21801402L) != 0L) {
            applyInputState(this.personalIdInput, personalIdInputState, personalIdInputMessage)
        }
        if ((dirtyFlags and 0x20081210L) != 0L) {
            ViewBindings.bindInputData(this.businessNumberInput, businessNumberInputData, backHandler)
        }
        if ((dirtyFlags and 0x20061210L) != 0L) {
            applyInputState(this.businessNumberInput, businessNumberInputState, businessNumberInputMessage)
        }
        if ((dirtyFlags and 0x20011021L) != 0L) {
            ViewBindings.bindInputData(this.expiryInput, expiryInputData, backHandler)
        }
        if ((dirtyFlags and 0x2000d021L) != 0L) {
            applyInputState(this.expiryInput, expiryInputState, expiryInputMessage)
        }
        if ((dirtyFlags and 0x20401044L) != 0L) {
            ViewBindings.bindInputData(this.cardNumberInput, cardNumberInputData, backHandler)
        }
        if ((dirtyFlags and 0x20301044L) != 0L) {
            applyInputState(this.cardNumberInput, cardNumberInputState, cardNumberInputMessage)
        }
        // Same data and state split for the password field, using the bits from
        // onChangePasswordInputValue.
        if ((dirtyFlags and 0x30001900L) != 0L) {
            ViewBindings.bindInputData(this.passwordInput, passwordInputData, backHandler)
        }
        if ((dirtyFlags and 0x2c001900L) != 0L) {
            applyInputState(this.passwordInput, passwordInputState, passwordInputMessage)
        }
        // The model goes to the included title bar, while the plain title text goes to the
        // TextView held in mboundView12.
        if ((dirtyFlags and 0x20001000L) != 0L) {
            this.appBar.setTitleBarModel(titleBarModel)
            this.mboundView12.bindText(title)
        }
        // Enabled state is applied on every change of combinedState, including a change to a null
        // value.
        if ((dirtyFlags and 0x20001008L) != 0L) {
            this.mboundView11.isEnabled = combinedStateValue
        }
        // The included title bar is bound after this binding has passed it the new title bar
        // model.
        executeBindingsOn(appBar)
    }
    /**
     * Also reports pending work in the included title bar, so callers wait for both bindings.
     */
    override fun hasPendingBindings(): kotlin.Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (appBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces all pending bits with 0x20000000 rather than adding to them. Every mask includes
     * that bit, so the next pass rereads and rewrites everything, including the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L
        }
        appBar.invalidateAll()
        super.requestRebind()
    }

    companion object {
        /**
         * Describes one include: container slot 1, the FrameLayout, holds the title bar layout,
         * whose binding goes in slot 13.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16)
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(1,
                arrayOf("appbar_my"),
                intArrayOf(13),
                intArrayOf(R.layout.appbar_my))
            // Maps view ids to slots 14 and 15 for mapBindings. These two slots are not read
            // anywhere in this class.
            sViewsWithIds.put(2131364025, 14)
            sViewsWithIds.put(2131363987, 15)
        }
    }
}
