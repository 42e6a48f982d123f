/*
 * Binds a bank-account form screen to a RefundAccountViewModel. Seven of the view model's
 * StateFlows drive the appbar include, several labels, the confirm button's text and enabled
 * state, and the number field's hint, while field edits, focus changes and two click targets flow
 * back into the view model. Changes are recorded as bits in viewModelFlags: StateFlow emissions
 * arrive through onFieldChange, a new view model through setVariable, and a full rebind through
 * invalidateAll. executeBindings takes and clears those bits under the object lock and updates
 * only the views whose bits are set. The listeners are built in init with source ids that
 * handleClick and the text and focus callbacks receive back.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.bottomsheet.bank.BankModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import refund.account.RefundAccountViewModel
import app.form.FormState
import app.explore.MainRootViewModel
import app.main.MainViewModel
import binding.TextBindingAdapter
import app.core.setText; import app.core.setTextWatcher
import app.binding.adapters.bindClickWithLoginCheck; import app.binding.adapters.setVisibleOrGone
import callback.TextChangeWatcher as TextChangedCallback
import callback.ClickHandler
import callback.ClickListener
import callback.FocusBinding
import callback.FocusListener
import callback.TextChangeListener
import app.ui.binding.AppbarMyBinding as AppbarBinding

/**
 * Unpacks the 13 slots filled by mapBindings into the base class's typed fields, e.g. slot 9 as
 * the Button and slot 10 as the included appbar binding. The slot order here has to match the
 * include and id tables in the companion object.
 */
class BankAccountBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : BankAccountBindingBase(component, view,
    bindings[9] as Button?,
    bindings[7] as AppCompatEditText?,
    bindings[10] as AppbarBinding?,
    bindings[2] as AppCompatTextView?,
    bindings[5] as AppCompatTextView?,
    bindings[4] as AppCompatTextView?,
    bindings[6] as AppCompatTextView?,
    bindings[8] as AppCompatTextView?,
    bindings[12] as View?,
    bindings[3] as View?),
    TextChangeListener,
    ClickHandler,
    FocusBinding {

    /**
     * Public entry point: mapBindings walks the inflated view tree once and returns the 13-slot
     * array that the private constructor unpacks.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, viewsWithIds, sViewsWithIds))

    companion object {
        private val viewsWithIds = ViewDataBinding.IncludedLayouts(13).apply {
            // The view in slot 1 hosts an include of the appbar_my layout, whose binding is stored
            // in slot 10; the last array holds that layout's resource id.
            setIncludes(1, arrayOf("appbar_my"), intArrayOf(10), intArrayOf(2131558436))
        }

        // Records two view ids that carry no binding expressions in slots 11 and 12, so
        // mapBindings still places them.
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131363638, 11)
            put(2131363997, 12)
        }
    }

    /**
     * Dirty bits: bit n (0–7) marks the StateFlow registered with local field id n, 0x100 marks a
     * new view model and 0x800 a full rebind. The -1 start value is replaced by 0x800 when init
     * calls invalidateAll.
     */
    var viewModelFlags: Long = -1L
    /**
     * Forwards nameField text changes to onTextChanged with source id 3.
     */
    val numberWatcher: TextChangedCallback
    /**
     * Bound to bottomLineView; its source id 1 makes handleClick launch accountRequestClick.
     */
    val titleClickListener: ClickListener
    /**
     * Bound to confirmButton; its source id 4 makes handleClick launch request or update.
     */
    val backClickListener: ClickListener
    /**
     * Forwards nameField focus changes to onFocusChange with source id 2.
     */
    val focusListener: FocusListener

    /**
     * Called when a registered StateFlow emits. localFieldId is the slot used in executeBindings
     * (0 name, 1 bank, 2 titleBar, 3 subtitle, 4 canSubmit, 5 accountForm, 6 bankName), and bit 1
     * shl id is ORed into the flags. Only fieldId 0 counts; e.g. localFieldId 4 with fieldId 0
     * sets 0x10 and returns true, while any other fieldId returns false and leaves the flags
     * untouched.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var flagsRegistered = true
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    // The OR happens under the lock so it cannot interleave with the
                    // swap-and-clear in executeBindings and lose the bit.
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x1L
                    }
                } else {
                    flagsRegistered = false
                }
                return flagsRegistered
            }

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x2L
                    }
                } else {
                    flagsRegistered = false
                }
                return flagsRegistered
            }

            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x4L
                    }
                } else {
                    flagsRegistered = false
                }
                return flagsRegistered
            }

            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x8L
                    }
                } else {
                    flagsRegistered = false
                }
                return flagsRegistered
            }

            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x10L
                    }
                } else {
                    flagsRegistered = false
                }
                return flagsRegistered
            }

            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x20L
                    }
                } else {
                    flagsRegistered = false
                }
                return flagsRegistered
            }

            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x40L
                    }
                } else {
                    flagsRegistered = false
                }
                return flagsRegistered
            }

            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x80L
                    }
                } else {
                    flagsRegistered = false
                }
                return flagsRegistered
            }

            else -> return false
        }
    }

    /**
     * Hands the same owner to the included appbar binding so both observe with one lifecycle.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        appbar.setLifecycleOwner(owner)
    }

    /**
     * Id 53 installs the view model, ORs in 0x100 so every per-field block in executeBindings
     * re-reads its flow, and requests a rebind. Ids 49 and 67 are type-checked by the cast and
     * acknowledged with true but change nothing. Any other id returns false. A value of the wrong
     * type for these ids throws ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (53 == variableId) {
            viewModel = value as RefundAccountViewModel?
            synchronized(this) {
                viewModelFlags = viewModelFlags or 0x100L
            }
            notifyPropertyChanged(53)
            super.requestRebind()
        } else if (49 == variableId) {
            // accepted but not bound in this layout
            value as MainViewModel?
        } else {
            if (67 != variableId) {
                return false
            }
            // accepted but not bound in this layout
            value as MainRootViewModel?
        }
        return true
    }

    /**
     * The source id is ignored. With no view model the change is dropped; otherwise only the
     * focused flag of the form state is replaced, atomically via update.
     */
    override fun onFocusChange(view: View, sourceId: Int, hasFocus: Boolean) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.mutableAccountForm.update { it.copy(focused = hasFocus) }
        }
    }

    /**
     * Re-validates the whole field text on each change. The text is valid when its length is in
     * Constants.BANK_NUMBER_LENGTH or it is empty, so an empty field gives valid true and error
     * false. The form state gets the text, the matching flags and one of two string resources as
     * its message. text is asserted non-null, and nothing happens while no view model is set.
     */
    override fun onTextChanged(sourceId: Int, start: Int, text: CharSequence?, before: Int, count: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val content = text!!.toString()
            val bankNumberLength = Constants.BANK_NUMBER_LENGTH
            // an empty field is not reported as an error
            val isValid = content.length in bankNumberLength || content.length == 0

            viewModel.mutableAccountForm.update {
                it.copy(
                    message = viewModel.resourceProvider.getString(if (isValid) 2132017392 else 2132017391),
                    text = content,
                    error = !isValid,
                    valid = isValid
                )
            }
        }
    }

    /**
     * Source id 1 (bottomLineView) launches accountRequestClick. Source id 4 (confirmButton)
     * launches request when isRegister is true and update otherwise. Both run in viewModelScope,
     * so they end when the view model is cleared. Other ids, or a null view model, do nothing.
     */
    override fun handleClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.viewModelScope.launch { viewModel.accountRequestClick() }
                }
            }
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    if (viewModel.isRegister.value) {
                        viewModel.viewModelScope.launch { viewModel.request() }
                    } else {
                        viewModel.viewModelScope.launch { viewModel.update() }
                    }
                }
            }
        }
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so a bit set while binding runs
     * triggers a new pass instead of being lost. Each block's mask is its field's own bit plus
     * 0x100 and 0x800; e.g. 0x901 re-reads name when name emitted, the view model was replaced, or
     * a full rebind was requested.
     */
    protected override fun executeBindings() {
        var shouldApplyFlags: Long = 0L
        synchronized(this) {
            shouldApplyFlags = viewModelFlags
            viewModelFlags = 0x0L
        }
        val viewModel: RefundAccountViewModel? = this.viewModel
        var viewModelName_: String? = null
        var viewModelBankVisible: Boolean = false
        var viewModelBankInvisible: Boolean = false
        var viewModelBankDisplayName: String? = null
        var viewModelTitleBarGetValue: TitleBarModel? = null
        var viewModelSubtitleGetValue: String? = null
        var viewModelCanSubmitGetValue: Boolean = false
        var eventFormValue: FormState? = null
        var viewModelHomeViewModelHomeRefundState: String? = null

        // 0x97f is the union of the per-field masks below; when none of them is set, all StateFlow
        // reads are skipped.
        if ((shouldApplyFlags and 0x97fL) != 0L) {
            if ((shouldApplyFlags and 0x901L) != 0L) {
                val viewModelName = viewModel?.name
                // Registering under id 0 makes later emissions of the current name flow arrive in
                // onFieldChange as localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelName)
                viewModelName_ = viewModelName?.value
            }

            if ((shouldApplyFlags and 0x902L) != 0L) {
                val viewModelBank = viewModel?.bank
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBank)
                val viewModelBankGetValue: BankModel? = viewModelBank?.value
                viewModelBankDisplayName = viewModelBankGetValue?.name
                // A null bank, including when there is no view model, gives invisible true and
                // visible false. subclubNameLabel and issuedDateLabel therefore always receive
                // opposite flags.
                viewModelBankInvisible = viewModelBankGetValue == null
                viewModelBankVisible = viewModelBankGetValue != null
            }

            if ((shouldApplyFlags and 0x904L) != 0L) {
                val viewModelTitleBar = viewModel?.titleBar
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitleBar)
                viewModelTitleBarGetValue = viewModelTitleBar?.value
            }

            if ((shouldApplyFlags and 0x908L) != 0L) {
                val viewModelSubtitle = viewModel?.subtitle
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSubtitle)
                viewModelSubtitleGetValue = viewModelSubtitle?.value
            }

            if ((shouldApplyFlags and 0x910L) != 0L) {
                val viewModelCanSubmit = viewModel?.canSubmit
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCanSubmit)
                // safeUnbox turns a missing view model or a null value into false, so the confirm
                // button is then disabled.
                viewModelCanSubmitGetValue = ViewDataBinding.safeUnbox(viewModelCanSubmit?.value)
            }

            if ((shouldApplyFlags and 0x920L) != 0L) {
                val viewModelEventForm = viewModel?.accountForm
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelEventForm)
                eventFormValue = viewModelEventForm?.value
            }

            if ((shouldApplyFlags and 0x940L) != 0L) {
                val viewModelBankName = viewModel?.bankName
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelBankName)
                // This bankName value is shown in statusLabel below.
                viewModelHomeViewModelHomeRefundState = viewModelBankName?.value
            }
        }

        if ((shouldApplyFlags and 0x910L) != 0L) {
            confirmButton.setEnabled(viewModelCanSubmitGetValue)
        }

        if ((shouldApplyFlags and 0x908L) != 0L) {
            // The subtitle flow supplies the confirm button's label.
            confirmButton.setText(viewModelSubtitleGetValue)
        }

        // 0x800 is set by invalidateAll and marks a full rebind
        if ((shouldApplyFlags and 0x800L) != 0L) {
            // Listeners never change after init, so they are attached only on a full rebind.
            // confirmButton and bottomLineView go through bindClickWithLoginCheck, and nameField
            // gets the focus listener and text watcher.
            confirmButton.bindClickWithLoginCheck(backClickListener, null, null)
            nameField.onFocusChangeListener = focusListener
            nameField.setTextWatcher(numberWatcher, null)
            bottomLineView.bindClickWithLoginCheck(titleClickListener, null, null)
        }

        if ((shouldApplyFlags and 0x904L) != 0L) {
            // The appbar's own views are refreshed when executeBindingsOn runs at the end of this
            // pass.
            appbar.setViewModel(viewModelTitleBarGetValue)
        }

        if ((shouldApplyFlags and 0x901L) != 0L) {
            clubNameLabel.setText(viewModelName_)
        }

        if ((shouldApplyFlags and 0x902L) != 0L) {
            subclubNameLabel.setVisibleOrGone(viewModelBankVisible)
            subclubNameLabel.setText(viewModelBankDisplayName)
            issuedDateLabel.setVisibleOrGone(viewModelBankInvisible)
        }

        if ((shouldApplyFlags and 0x920L) != 0L) {
            // accountForm drives both expireDateLabel's text and nameField's hint; a null form
            // passes null to both.
            TextBindingAdapter.setFormStateText(expireDateLabel, eventFormValue)
            nameField.hint = eventFormValue?.hint
        }

        if ((shouldApplyFlags and 0x940L) != 0L) {
            statusLabel.setText(viewModelHomeViewModelHomeRefundState)
        }

        // Runs the included appbar binding's pending work in this same pass, after its view model
        // was set above.
        ViewDataBinding.executeBindingsOn(appbar)
    }

    /**
     * Pending when any local bit is set or the appbar include still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (viewModelFlags != 0L) {
                return true
            }
        }
        if (appbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with just 0x800 rather than ORing; every mask in executeBindings contains
     * 0x800, so all blocks still run. The appbar include is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            viewModelFlags = 0x800L
        }
        appbar.invalidateAll()
        super.requestRebind()
    }

    /**
     * Clears the tags on the bound views, registers appbar as a contained binding and creates the
     * four listeners. invalidateAll comes last so that the first pass finds the listeners already
     * built.
     */
    init {
        confirmButton.tag = null
        nameField.tag = null
        setContainedBinding(appbar)
        (bindings[0] as ScrollView).tag = null
        (bindings[1] as ConstraintLayout).tag = null
        clubNameLabel.tag = null
        subclubNameLabel.tag = null
        issuedDateLabel.tag = null
        expireDateLabel.tag = null
        statusLabel.tag = null
        bottomLineView.tag = null
        setRootTag(view)
        numberWatcher = TextChangedCallback(this, 3)
        titleClickListener = ClickListener(this, 1)
        backClickListener = ClickListener(this, 4)
        focusListener = FocusListener(this, 2)
        invalidateAll()
    }
}
