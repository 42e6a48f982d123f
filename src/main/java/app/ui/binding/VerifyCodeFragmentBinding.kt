/*
 * Binds a phone-code verification screen to a PhoneVerifyViewModel: the view model's StateFlows
 * drive the text, visibility, enabled state and colors of the layout's views, and clicks, focus
 * changes and typed text go back into the view model. Each change is recorded as a bit in
 * dirtyFlags: onFieldChange sets bits 0–14 for the registered flows, the two variable setters set
 * 0x8000 and 0x10000, and invalidateAll sets 0x20000. requestRebind schedules executeBindings,
 * which snapshots and clears the flags, reads and re-registers only the flows whose mask bits are
 * set, derives extra local bits from those values to choose further reads, and then writes to each
 * view whose mask was hit. The listeners built in the constructor carry integer source ids that
 * steer handleClick, onFocusChange and onTextChanged, and all three do nothing while no view model
 * is set.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.setVisibleOrGone
import app.common.LocalizedStringResolver
import app.confirm.ClearEventEmitter
import app.confirm.ClearFlagContinuation
import app.confirm.PhoneVerifyViewModel
import app.confirm.RecaptchaTrigger
import app.confirm.SmsSendTask
import app.core.CountryCodeAdapter
import callback.ClickHandler
import callback.ClickListener
import callback.FocusBinding
import callback.FocusListener
import callback.TextChangeListener
import com.google.android.material.card.MaterialCardView
import app.coroutines.CoroutineLauncher
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import reservation.ClickActionDispatcher
import kotlinx.coroutines.flow.StateFlow
import app.core.setText; import app.core.setTextWatcher
import callback.TextChangeWatcher as TextChangedCallback

/**
 * The superclass receives seven of the mapped views by fixed index (10, 3, 5, 12, 9, 2, 1). This
 * class keeps indexes 4, 6, 7, 8, 11, 13, 14 and 15 as its own fields, and index 0 is the root
 * layout, so all 16 mapped slots are used.
 */
class VerifyCodeFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : RecaptchaFormBinding(
    component,
    view,
    bindings[10] as AppCompatEditText,
    bindings[3] as AppCompatEditText,
    bindings[5] as MaterialCardView,
    bindings[12] as MaterialCardView,
    bindings[9] as AppCompatTextView,
    bindings[2] as AppCompatTextView,
    bindings[1] as AppCompatTextView
), ClickHandler, TextChangeListener, FocusBinding {

    /**
     * mapBindings walks the inflated view tree and collects 16 views into an array by binding
     * index. The private constructor then casts each slot to its expected widget type, so the
     * layout must place a view of that type at every index.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 16, null, null)
    )

    /**
     * Bit map of pending work, read and written only under synchronized(this). It starts at -1
     * (all bits set) and is replaced by 0x20000 in invalidateAll during construction. Bits 0x40000
     * and higher are never set here by onFieldChange; executeBindings adds them to its local copy
     * only.
     */
    var dirtyFlags: Long = -1L

    /**
     * The tag values that the mapping step used to find these views are cleared.
     */
    init {
        mViewModel.setTag(null)
        resendButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
    }

    /**
     * The remaining mapped views are kept as fields, and each one has its tag cleared as it is
     * taken from the array.
     */
    val errorText: AppCompatTextView = (bindings[11] as AppCompatTextView).also { it.tag = null }

    val resendText: AppCompatTextView = (bindings[13] as AppCompatTextView).also { it.tag = null }

    val firstDivider: View = (bindings[14] as View).also { it.tag = null }

    val secondDivider: View = (bindings[15] as View).also { it.tag = null }

    val statusIcon: AppCompatImageView = (bindings[4] as AppCompatImageView).also { it.tag = null }

    val submitText: AppCompatTextView = (bindings[6] as AppCompatTextView).also { it.tag = null }

    val phoneDivider: View = (bindings[7] as View).also { it.tag = null }

    val countryDivider: View = (bindings[8] as View).also {
        it.tag = null
    }

    /**
     * Clears the tags on the views held by the superclass, then setRootTag links the root view to
     * this binding instance.
     */
    init {
        firstCard.setTag(null)
        root2.setTag(null)
        phoneText.setTag(null)
        countryListsChip.setTag(null)
        counterTextInputLayout.setTag(null)
        setRootTag(view)
    }

    /**
     * The integer passed to each listener is a source id. Ids 1, 3 and 6 match the cases in
     * handleClick, ids 2 and 5 match onFocusChange, and id 4 goes to onTextChanged. Note that the
     * field names do not reflect the listener kinds.
     */
    val focusListener: ClickListener = ClickListener(this, 3)
    val clickListener: TextChangedCallback = TextChangedCallback(this, 4)
    val textListener: ClickListener = ClickListener(this, 1)
    val focusChangeListener: FocusListener = FocusListener(this, 5)
    val secondFocusListener: FocusListener = FocusListener(this, 2)
    val tabListener: ClickListener = ClickListener(this, 6)

    /**
     * This runs after every field above is initialized, so a binding pass it triggers finds the
     * listeners and views ready.
     */
    init {
        invalidateAll()
    }

    /**
     * Reports pending work whenever any dirty bit is set. No nested bindings are checked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * The flags are replaced, not ORed, with 0x20000. Every top-level mask in executeBindings
     * contains this bit, so the next pass re-reads every flow, and the block guarded by exactly
     * 0x20000 installs the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 131072
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number a flow was registered under in executeBindings, and it maps
     * to dirty bit 1 shl id. For example, phoneCountry is registered at slot 12, so its change
     * sets 0x1000, which is inside the country mask 0x31000. Slots outside 0..14, and any fieldId
     * other than 0, are reported as not handled.
     */
    override fun onFieldChange(localFieldId: Int, changed: Any?, fieldId: Int): Boolean {
        if (localFieldId !in 0..14) {
            return false
        }
        changed as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = this.dirtyFlags or (1L shl localFieldId)
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8000 is not inside the top-level mask 0x37fff, so changing only the action type causes
     * no view reads. The value is consumed later by case 3 of handleClick.
     */
    override fun setActionType(actionType2: RecaptchaActionType?) {
        actionType2.also { this.actionType = it }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8000L
        }
        notifyPropertyChanged(65)
        requestRebind()
    }

    /**
     * Bit 0x10000 is in every top-level mask, so a new view model makes the next pass re-read all
     * of its flows and move each slot's registration onto the new flows.
     */
    override fun setState(state2: PhoneVerifyViewModel?) {
        state2.also { this.state = it }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10000L
        }
        notifyPropertyChanged(81)
        requestRebind()
    }

    /**
     * Routes the two known variable ids to their setters. It returns false for any other id so the
     * caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (65 == variableId) {
            setActionType(variable as RecaptchaActionType?)
        } else {
            if (81 != variableId) {
                return false
            }
            setState(variable as PhoneVerifyViewModel?)
        }
        return true
    }

    /**
     * Source 5 comes from focusChangeListener, which executeBindings attaches to mViewModel, and
     * it writes into verifiedFlow. Source 2 comes from secondFocusListener on resendButton and
     * writes into codeSentFlow. Any other id is ignored.
     */
    override fun onFocusChange(component: View, sourceId: Int, hasFocus: Boolean) {
        if (sourceId != 2) {
            if (sourceId != 5) {
                return
            }
            val state0: PhoneVerifyViewModel? = this.state
            if (state0 != null) {
                // Publish the view's current focus state
                do {
                    // compareAndSet fails if another writer changed the value between the read and
                    // the write, so the loop retries until this focus value is stored.
                    val flow = state0.verifiedFlow
                    val current = flow.value
                } while (!flow.compareAndSet(current, component.hasFocus()))
            }
            return
        }
        val state: PhoneVerifyViewModel? = this.state
        if (state != null) {
            do {
                val flow = state.codeSentFlow
                val current = flow.value
            } while (!flow.compareAndSet(current, component.hasFocus()))
        }
    }

    /**
     * Only the text's length decides the outcome. Empty text sets the helper with true. Exactly 6
     * characters launches SmsSendTask with the whole text and leaves the helper untouched. Any
     * other length, for example "12345" or a 7-character string, sets a different helper message
     * with false.
     */
    override fun onTextChanged(
        viewId: Int,
        changedId: Int,
        text: CharSequence,
        start: Int,
        count: Int
    ) {
        val state2: PhoneVerifyViewModel = state ?: return
        val length: Int = text.length
        val manager: LocalizedStringResolver = state2.resourceManager
        if (length == 0) {
            state2.setHelper(manager.getString2(2132017548), true)
            return
        }
        if (text.length == 6) {
            val code: String = text.toString()
            // The task is launched in the view model's viewModelScope, so it is cancelled when
            // that view model is cleared.
            CoroutineLauncher.launch(state2.viewModelScope, null, null, SmsSendTask(state2, code, null), 3)
            return
        }
        state2.setHelper(manager.getString2(2132018288), false)
    }

    /**
     * Id 1 comes from textListener on countryListsChip, id 3 from focusListener on firstCard, and
     * id 6 from tabListener on root2. Other ids fall through silently. Case 3 passes the current
     * actionType, which may be null.
     */
    override fun handleClick(viewId: Int, component: View) {
        var state: PhoneVerifyViewModel?
        var actionType: RecaptchaActionType?
        var state2: PhoneVerifyViewModel?
        when (viewId) {
            1 -> {
                state = this.state
                if (state != null) {
                    CoroutineLauncher.launch(state.viewModelScope, null, null, ClearEventEmitter(state, null), 3)
                }
            }

            3 -> {
                state2 = this.state
                actionType = this.actionType
                if (state2 != null) {
                    CoroutineLauncher.launch(
                        state2.viewModelScope,
                        null,
                        null,
                        RecaptchaTrigger(state2, actionType, null),
                        3
                    )
                }
            }

            6 -> {
                state = this.state
                if (state != null) {
                    CoroutineLauncher.launch(state.viewModelScope, null, null, ClearFlagContinuation(state, null), 3)
                }
            }
        }
    }

    override fun executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        var dirty: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val state = this.state
        val noticeVisible: Boolean
        val codeSentHidden: Boolean
        var verified: Boolean
        val notVerified: Boolean
        val helperVisible: Boolean
        val phoneTextValue: String?
        val validated: Boolean?
        val codeListText: String?
        var loading: Boolean
        val hintText: String?
        val countryDispatcher: ClickActionDispatcher?
        val countryCode: String?
        val helperHidden: Boolean
        val verifiedValue: Boolean?
        val country: PhoneCountry?
        val noticeText: String?
        val helperText: String?
        var codeSentFlow: StateFlow<*>?
        val labelText: String?
        var verifiedFlow: StateFlow<*>?
        var loadingFlow: StateFlow<*>?
        var codeSentValue: Boolean?
        var loadingValue: Boolean?
        val canVerifyValue: Boolean
        // 0x37fff covers flow slots 0–14 plus the view-model bit 0x10000 and the invalidate bit
        // 0x20000, but not 0x8000. When only the action type changed, every value falls to the
        // defaults in the else branch.
        if ((dirty and 0x37fffL) != 0L) {
            if ((dirty and 0x30001L) != 0L) {
                val validatedState = state?.validatedState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, validatedState)
                validated = validatedState?.value as Boolean?
            } else {
                validated = null
            }
            // The helper-visibility mask 0x32002 also includes slot 13 (verifiedFlow), so a
            // verified change re-reads it too. The derived bit 0x200000 (visible) later triggers
            // the verified-based helper color, and 0x100000 marks hidden.
            val helperDirty = dirty and 0x32002L
            if (helperDirty != 0L) {
                val helperVisibleFlow = state?.helperVisibleFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, helperVisibleFlow)
                helperVisible = ViewDataBinding.safeUnbox(
                    helperVisibleFlow?.let { it.value } as Boolean?
                )
                if (helperDirty != 0L) {
                    if (helperVisible) {
                        dirty = dirty or 0x200000L
                    } else {
                        dirty = dirty or 0x100000L
                    }
                }
                if ((dirty and 0x30002L) != 0L) {
                    helperHidden = !helperVisible
                } else {
                    helperHidden = false
                }
            } else {
                helperVisible = false
                helperHidden = false
            }
            if ((dirty and 0x30004L) != 0L) {
                val helperTextFlow = state?.helperTextFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, helperTextFlow)
                helperText = helperTextFlow?.let { it.value } as String?
            } else {
                helperText = null
            }
            if ((dirty and 0x30008L) != 0L) {
                val hintFlow = state?.hintFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, hintFlow)
                hintText = hintFlow?.let { it.value } as String?
            } else {
                hintText = null
            }
            // A new dispatcher with id 3 is created on each pass in which the country inputs
            // changed.
            if ((dirty and 0x31000L) != 0L) {
                countryDispatcher = if (state != null) ClickActionDispatcher(state, 3) else null
                val phoneCountryFlow = state?.phoneCountry
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, phoneCountryFlow)
                country = phoneCountryFlow?.let { it.value } as PhoneCountry?
                countryCode = country?.countryCodeForView()
            } else {
                country = null
                countryDispatcher = null
                countryCode = null
            }
            // Mask 0x30210 covers slot 4 (isLoading) and slot 9 (verifyType). The derived bit
            // 0x2000000, set while loading, is what later allows verifyType to be read at all.
            val loadingDirty = dirty and 0x30210L
            if (loadingDirty != 0L) {
                loadingFlow = state?.isLoading
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow)
                loadingValue = loadingFlow?.let { it.value } as Boolean?
                loading = ViewDataBinding.safeUnbox(loadingValue)
                if (loadingDirty != 0L) {
                    if (loading) {
                        dirty = dirty or 0x2000000L
                    } else {
                        dirty = dirty or 0x1000000L
                    }
                }
            } else {
                loadingFlow = null
                loadingValue = null
                loading = false
            }
            if ((dirty and 0x30020L) != 0L) {
                val noticeTextFlow = state?.noticeTextFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, noticeTextFlow)
                noticeText = noticeTextFlow?.let { it.value } as String?
            } else {
                noticeText = null
            }
            if ((dirty and 0x30040L) != 0L) {
                val buttonLabelFlow = state?.buttonLabel
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, buttonLabelFlow)
                labelText = buttonLabelFlow?.value as String?
            } else {
                labelText = null
            }
            if ((dirty and 0x30080L) != 0L) {
                val codeListsFlow = state?.codeListsFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, codeListsFlow)
                codeListText = codeListsFlow?.let { it.value } as String?
            } else {
                codeListText = null
            }
            // Mask 0x30900 pairs slot 8 with slot 11 (codeSentFlow). The derived bit 0x40000, set
            // when the notice is hidden, selects the codeSent-based counter color further down.
            val noticeDirty = dirty and 0x30900L
            if (noticeDirty != 0L) {
                val noticeVisibleFlow = state?.noticeVisibleFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, noticeVisibleFlow)
                noticeVisible = ViewDataBinding.safeUnbox(
                    noticeVisibleFlow?.let { it.value } as Boolean?
                )
                if (noticeDirty != 0L) {
                    if (noticeVisible) {
                        dirty = dirty or 0x80000L
                    } else {
                        dirty = dirty or 0x40000L
                    }
                }
            } else {
                noticeVisible = false
            }
            if ((dirty and 0x30400L) != 0L) {
                val canVerifyFlow = state?.canVerify
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, canVerifyFlow)
                canVerifyValue = ViewDataBinding.safeUnbox(
                    canVerifyFlow?.let { it.value } as Boolean?
                )
            } else {
                canVerifyValue = false
            }
            // The 0x40000 check depends on the notice block above having already run, so these two
            // blocks must stay in this order.
            if ((dirty and 0x30800L) != 0L) {
                codeSentFlow = state?.codeSentFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, codeSentFlow)
                codeSentValue = codeSentFlow?.let { it.value } as Boolean?
                val codeSent = ViewDataBinding.safeUnbox(codeSentValue)
                if ((dirty and 0x40000L) != 0L) {
                    if (codeSent) {
                        dirty = dirty or 0x8000000L
                    } else {
                        dirty = dirty or 0x4000000L
                    }
                }
                codeSentHidden = !codeSent
            } else {
                codeSentValue = null
                codeSentFlow = null
                codeSentHidden = false
            }
            // Mask 0x32010 pairs slot 13 with slot 4 (isLoading). The derived bits set here steer
            // later reads. 0x20000000 (not verified) re-reads loading for the second divider, and
            // the pair 0x80000000/0x40000000 is added only when the helper is visible.
            val verifiedDirty = dirty and 0x32010L
            if (verifiedDirty != 0L) {
                verifiedFlow = state?.verifiedFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, verifiedFlow)
                verifiedValue = verifiedFlow?.let { it.value } as Boolean?
                verified = ViewDataBinding.safeUnbox(verifiedValue)
                if (verifiedDirty != 0L) {
                    if (verified) {
                        dirty = dirty or 0x800000L
                    } else {
                        dirty = dirty or 0x400000L
                    }
                }
                if ((dirty and 0x200000L) != 0L) {
                    if (verified) {
                        dirty = dirty or 0x80000000L
                    } else {
                        dirty = dirty or 0x40000000L
                    }
                }
                notVerified = !verified
                if ((dirty and 0x32010L) != 0L) {
                    if (!verified) {
                        dirty = dirty or 0x20000000L
                    } else {
                        dirty = dirty or 0x10000000L
                    }
                }
            } else {
                verifiedFlow = null
                verifiedValue = null
                notVerified = false
                verified = false
            }
            // Phone text is slot 14, and its mask 0x34000 maps to bit 0x4000.
            if ((dirty and 0x34000L) != 0L) {
                val phoneTextFlow = state?.phoneText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, phoneTextFlow)
                phoneTextValue = phoneTextFlow?.let { it.value } as String?
            } else {
                phoneTextValue = null
            }
        } else {
            // Defaults are used when no flow, view-model or invalidate bit is set, which is also
            // the only case when the action type alone changed.
            phoneTextValue = null
            helperText = null
            codeListText = null
            noticeText = null
            hintText = null
            canVerifyValue = false
            labelText = null
            validated = null
            country = null
            countryDispatcher = null
            countryCode = null
            helperHidden = false
            helperVisible = false
            verifiedFlow = null
            verifiedValue = null
            codeSentFlow = null
            loadingFlow = null
            loadingValue = null
            loading = false
            noticeVisible = false
            codeSentHidden = false
            notVerified = false
            codeSentValue = null
            verified = false
        }
        // When not verified, slot 4 is re-registered and loading is re-read, so the divider logic
        // below uses a current value even if the verified block did not read it.
        if ((dirty and 0x20000000L) != 0L) {
            if (state != null) {
                loadingFlow = state.isLoading
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow)
            if (loadingFlow != null) {
                loadingValue = loadingFlow.value as Boolean?
            }
            loading = ViewDataBinding.safeUnbox(loadingValue)
            if ((dirty and 0x30210L) != 0L) {
                if (loading) {
                    dirty = dirty or 0x2000000L
                } else {
                    dirty = dirty or 0x1000000L
                }
            }
        }
        // Reached only when the notice is hidden. The codeSent value picks one of two color
        // resources for counterTextInputLayout.
        val codeSentDirty = dirty and 0x40000L
        val noticeColor: Int
        if (codeSentDirty != 0L) {
            if (state != null) {
                codeSentFlow = state.codeSentFlow
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 11, codeSentFlow)
            if (codeSentFlow != null) {
                codeSentValue = codeSentFlow.value as Boolean?
            }
            val codeSent = ViewDataBinding.safeUnbox(codeSentValue)
            if (codeSentDirty != 0L) {
                if (codeSent) {
                    dirty = dirty or 0x8000000L
                } else {
                    dirty = dirty or 0x4000000L
                }
            }
            noticeColor = ViewDataBinding.getColorFromResource(counterTextInputLayout, if (codeSent) 2131100684 else 2131099764)
        } else {
            noticeColor = 0
        }
        var helperColor: Int
        // Reached only when the helper is visible. The verified value picks one of two color
        // resources for phoneText.
        if ((dirty and 0x200000L) != 0L) {
            if (state != null) {
                verifiedFlow = state.verifiedFlow
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 13, verifiedFlow)
            verified = ViewDataBinding.safeUnbox(
                if (verifiedFlow != null) {
                    verifiedFlow.value as Boolean?
                } else {
                    verifiedValue
                }
            )
            if ((dirty and 0x32010L) != 0L) {
                if (verified) {
                    dirty = dirty or 0x800000L
                } else {
                    dirty = dirty or 0x400000L
                }
            }
            if ((dirty and 0x200000L) != 0L) {
                dirty = dirty or if (verified) 0x80000000L else 0x40000000L
            }
            helperColor = ViewDataBinding.getColorFromResource(phoneText, if (verified) 2131100684 else 2131099764)
        } else {
            helperColor = 0
        }
        val counterColor: Int
        // A visible notice forces a fixed color. Otherwise the codeSent-based color from above is
        // used, for example noticeVisible false with codeSent true gives the first resource at the
        // 0x40000 branch.
        if ((dirty and 0x30900L) != 0L) {
            counterColor = if (noticeVisible) ViewDataBinding.getColorFromResource(counterTextInputLayout, 2131100736) else noticeColor
        } else {
            counterColor = 0
        }
        // A hidden helper overrides the verified-based color with a fixed one. Outside this mask
        // the color is 0, but the write to phoneText uses the same mask, so that 0 is never
        // applied.
        if ((dirty and 0x32002L) != 0L) {
            if (!helperVisible) {
                helperColor = ViewDataBinding.getColorFromResource(phoneText, 2131100736)
            }
        } else {
            helperColor = 0
        }
        // The second divider shows only while not verified and loading.
        val showNotVerifiedDivider = if ((dirty and 0x32010L) != 0L && notVerified) loading else false
        // When verified (0x800000), loading is refreshed so the first divider's flag below uses
        // the current value.
        if ((dirty and 0x800000L) != 0L) {
            if (state != null) {
                loadingFlow = state.isLoading
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow)
            if (loadingFlow != null) {
                loadingValue = loadingFlow.value as Boolean?
            }
            loading = ViewDataBinding.safeUnbox(loadingValue)
            if ((dirty and 0x30210L) != 0L) {
                if (loading) {
                    dirty = dirty or 0x2000000L
                } else {
                    dirty = dirty or 0x1000000L
                }
            }
        }
        val verifiedChanged = dirty and 0x32010L
        // The first divider shows only while verified and loading. For example, verified true and
        // loading true shows firstDivider and hides secondDivider.
        val showVerifiedDivider = if (verifiedChanged != 0L && verified) loading else false
        val memberProfile: Boolean
        // verifyType (slot 9) is read only while loading (0x2000000). A null value compares
        // unequal to MEMBER_PROFILE, giving false.
        if ((dirty and 0x2000000L) != 0L) {
            val verifyTypeFlow = state?.verifyType
            ViewDataBindingKtx.updateStateFlowRegistration(this, 9, verifyTypeFlow)
            memberProfile = (verifyTypeFlow?.let { it.value } as Constants.VerifyType?) ==
                Constants.VerifyType.MEMBER_PROFILE
        } else {
            memberProfile = false
        }
        val loadingChanged = dirty and 0x30210L
        // root2 is shown only when loading and the verify type is MEMBER_PROFILE.
        val showResendCard = if (loadingChanged != 0L && loading) memberProfile else false
        // The raw, possibly null, loading value drives the visibility of these three views.
        if ((dirty and 0x30010L) != 0L) {
            mViewModel.setVisibleOrGone(loadingValue)
            errorText.setVisibleOrGone(loadingValue)
            phoneText.setVisibleOrGone(loadingValue)
        }
        if ((dirty and 0x30080L) != 0L) {
            mViewModel.setText(codeListText)
        }
        // This block is guarded by exactly 0x20000, so listeners and the fixed resendText string
        // are set only on invalidateAll passes. A new view model does not reinstall them.
        if ((dirty and 0x20000L) != 0L) {
            mViewModel.setOnFocusChangeListener(focusChangeListener)
            mViewModel.setTextWatcher(clickListener, null)
            resendButton.setOnFocusChangeListener(secondFocusListener)
            val view = resendText
            view.setText(view.resources.getString(2132018275))
            firstCard.bindClickWithLoginCheck(focusListener, null, null)
            root2.bindClickWithLoginCheck(tabListener, null, null)
            countryListsChip.bindClickWithLoginCheck(textListener, null, null)
        }
        if ((dirty and 0x34000L) != 0L) {
            resendButton.setText(phoneTextValue)
        }
        if ((dirty and 0x31000L) != 0L) {
            CountryCodeAdapter.setCountry(resendButton, country, countryDispatcher)
            countryListsChip.setText(countryCode)
        }
        if ((dirty and 0x30008L) != 0L) {
            errorText.setText(hintText)
        }
        // Both views are enabled only while the helper is hidden.
        if ((dirty and 0x30002L) != 0L) {
            resendText.isEnabled = helperHidden
            root2.isEnabled = helperHidden
        }
        if (verifiedChanged != 0L) {
            firstDivider.setVisibleOrGone(showVerifiedDivider)
            secondDivider.setVisibleOrGone(showNotVerifiedDivider)
        }
        if ((dirty and 0x30001L) != 0L) {
            statusIcon.setVisibleOrGone(validated)
        }
        if ((dirty and 0x30400L) != 0L) {
            submitText.isEnabled = canVerifyValue
            firstCard.isEnabled = canVerifyValue
        }
        if ((dirty and 0x30040L) != 0L) {
            submitText.setText(labelText)
        }
        // The two dividers receive the raw codeSent value and its negation, so when codeSent is
        // true, phoneDivider is shown and countryDivider is hidden.
        if ((dirty and 0x30800L) != 0L) {
            phoneDivider.setVisibleOrGone(codeSentValue)
            countryDivider.setVisibleOrGone(codeSentHidden)
        }
        // The loading mask decides when the resend-card visibility is written.
        if (loadingChanged != 0L) {
            root2.setVisibleOrGone(showResendCard)
        }
        if ((dirty and 0x30004L) != 0L) {
            phoneText.setText(helperText)
        }
        // Uses the color resolved by the helper-visibility and verified branches above.
        if ((dirty and 0x32002L) != 0L) {
            phoneText.setTextColor(helperColor)
        }
        if ((dirty and 0x30020L) != 0L) {
            counterTextInputLayout.setText(noticeText)
        }
        // Uses the color resolved from noticeVisible and, when the notice is hidden, codeSent.
        if ((dirty and 0x30900L) != 0L) {
            counterTextInputLayout.setTextColor(counterColor)
        }
    }
}
