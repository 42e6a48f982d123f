/*
 * Connects a SignUpPhoneViewModel to a phone sign-up form. Nine StateFlows set the visibility,
 * text, enabled state and form state of the views, and view events are sent back to the model. A
 * flow emission or setViewModel only ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads and re-registers just the flows
 * whose bits are set, and updates the matching views. Each listener is one object holding this
 * binding and a numeric source id; handleClick, onFocusChange and onTextChanged branch on that id.
 * Listeners are attached only on the full-invalidation pass, which the constructor requests as its
 * last step.
 */
package app.ui.binding

import android.os.CountDownTimer
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import app.binding.adapters.bindClickWithLoginCheck as onClickWithLoginCheck; import app.binding.adapters.setVisibleOrGone
import app.binding.adapters.setProviderIcon
import callback.ClickHandler
import callback.ClickListener
import callback.FocusBinding
import callback.FocusListener
import callback.TextChangeListener
import app.core.AppComponentBindingAdapters
import app.core.CountryCodeAdapter
import app.explore.TitleBarViewModel
import app.form.FormState
import app.listsheet.LambdaDispatcher
import app.main.MainViewModel
import app.signup.navigateEmit
import app.signup.sendSms
import app.signup.showSuccessEmit
import app.signup.signUp
import app.signup.SignUpPhoneViewModel
import app.core.setText; import app.core.setTextChangedListener
import callback.TextChangeWatcher as ActivitySignUpTextChangeListener
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Binds SignUpPhoneViewModel state flows to the phone form views. Each bit of mDirtyFlags marks one
 * input. Bits 0x1 through 0x100 are the nine flows in local field slots 0 to 8, 0x400 is the view
 * model, and 0x1000 is a full invalidation.
 */
class PhoneInputBinding : CardFormBinding, FocusBinding, ClickHandler, TextChangeListener {
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Mapped index 11. Its clicks go through buttonClickListener (source id 6), and its visibility
     * follows isShowClear of the password field state.
     */
    @JvmField
    val clearIcon: AppCompatImageView

    /**
     * Mapped index 6. It shows the value of hintTextFlow, and its enabled state follows canSubmit.
     */
    @JvmField
    val errorText: AppCompatTextView

    /**
     * Gets the phone field's isError value, while dividerBottom gets the negation, so exactly one
     * of the two is passed true on each update.
     */
    @JvmField
    val dividerTop: View

    @JvmField
    val dividerBottom: View

    /**
     * Source id 2, attached to emailInput. It forwards focus changes to the model's
     * onFocusChanged.
     */
    @JvmField
    val editFocusListener: FocusListener

    /**
     * Source id 6, attached to clearIcon. A click launches showSuccessEmit.
     */
    @JvmField
    val buttonClickListener: ClickListener

    /**
     * Source id 3, attached to cardView. A click cancels the model's timer and launches
     * navigateEmit and sendSms.
     */
    @JvmField
    val countryClickListener: ClickListener

    /**
     * Source id 4, attached to nameInput. It is handled the same way as id 2.
     */
    @JvmField
    val secondFocusListener: FocusListener

    /**
     * Source id 1, attached to submitButton. A click launches signUp.
     */
    @JvmField
    val toggleClickListener: ClickListener

    /**
     * Source id 5, attached to nameInput as its text watcher. onTextChanged ignores the id.
     */
    @JvmField
    val textWatcher: ActivitySignUpTextChangeListener

    /** The phone number field (the one that takes the selected country's calling code). */
    val phoneNumberInput get() = emailInput

    /**
     * Maps the root's 15 views once and passes the array on, so every index the private
     * constructor reads refers to that single mapping.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, bindings(component, root))

    /**
     * The indices must match the layout's binding order. The base class receives ten of the views,
     * this class keeps indices 11, 6, 7 and 8, and index 14 comes from sViewsWithIds.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[13] as Button,
        bindings[0] as ConstraintLayout,
        bindings[10] as AppCompatEditText,
        bindings[4] as AppCompatEditText,
        bindings[1] as AppCompatImageView,
        bindings[5] as MaterialCardView,
        bindings[3] as AppCompatTextView,
        bindings[2] as AppCompatTextView,
        bindings[12] as AppCompatTextView,
        bindings[9] as AppCompatTextView
    ) {
        val underLineEmail = bindings[14] as TextView
        // Each mapped view's tag is reset to null once the array is built, so the tags used for
        // mapping do not stay on the views.
        this.submitButton.setTag(null)
        this.rootLayout.setTag(null)
        this.nameInput.setTag(null)
        this.emailInput.setTag(null)
        this.avatarImage.setTag(null)
        this.clearIcon = bindings[11] as AppCompatImageView
        this.clearIcon.setTag(null)
        this.errorText = bindings[6] as AppCompatTextView
        this.errorText.setTag(null)
        this.dividerTop = bindings[7] as View
        this.dividerTop.setTag(null)
        this.dividerBottom = bindings[8] as View
        this.dividerBottom.setTag(null)
        this.cardView.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.captionText.setTag(null)
        this.footerText.setTag(null)
        setRootTag(root)

        // listeners

        this.editFocusListener = FocusListener(this, 2)
        this.buttonClickListener = ClickListener(this, 6)
        this.countryClickListener = ClickListener(this, 3)
        this.secondFocusListener = FocusListener(this, 4)
        this.toggleClickListener = ClickListener(this, 1)
        this.textWatcher = ActivitySignUpTextChangeListener(this, 5)
        // Runs last so the first rebind finds every view and listener field assigned. It sets only
        // 0x1000, and every mask tested in executeBindings includes that bit, so the first pass
        // refreshes everything.
        invalidateAll()
    }

    /**
     * True while any bit is pending, whether it came from a flow, the view model or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    /**
     * Overwrites the flags instead of ORing them, because 0x1000 alone already passes every block
     * in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = (0x1000).toLong()
        }
        requestRebind()
    }


    /**
     * localFieldId is the slot given to updateStateFlowRegistration in executeBindings. For
     * example, slot 7 here must stay the phone country flow that is registered there with 7.
     * Unknown slots return false and mark nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeTermsCheckedFlow(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }

            1 -> {
                return onChangePhoneFieldFlow(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }

            2 -> {
                return onChangeCanSubmit(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }

            3 -> {
                return onChangeHintTextFlow(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }

            4 -> {
                return onChangeSignUpBundleState(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }

            5 -> {
                return onChangeSubmitEnabled(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }

            6 -> {
                return onChangeInputTextFlow(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }

            7 -> {
                return onChangePhoneCountry(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }

            8 -> {
                return onChangePasswordFieldFlow(
                    `object` as StateFlow<*>?,
                    fieldId
                )
            }
        }
        return false
    }

    /**
     * Every onChange handler below has the same shape. Only fieldId 0 counts: it ORs the slot's
     * bit (1 shl slot) into mDirtyFlags and returns true. Any other id returns false. For example,
     * slot 3 gives 0x8 and slot 8 gives 0x100.
     */
    private fun onChangeTermsCheckedFlow(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangePhoneFieldFlow(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeCanSubmit(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeHintTextFlow(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeSignUpBundleState(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onChangeSubmitEnabled(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    private fun onChangeInputTextFlow(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80 is the one the country block in executeBindings tests, together with 0x1400.
     */
    private fun onChangePhoneCountry(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
            }
            return true
        }
        return false
    }

    private fun onChangePasswordFieldFlow(flow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100
            }
            return true
        }
        return false
    }

    /**
     * Returns true for ids 53, 81 and 49, and only 81 changes binding state, through setViewModel.
     * Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            variable as TitleBarViewModel?
        } else if (81 == variableId) {
            setViewModel(variable as SignUpPhoneViewModel?)
        } else if (49 == variableId) {
            variable as MainViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the model before marking 0x400, so the rebind reads the new model. Every flow mask
     * contains 0x400, so all nine slots are re-registered against the new model's flows. A null
     * model leaves every local at its default and registers null in each slot.
     */
    override fun setViewModel(viewModel: SignUpPhoneViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400
        }
        notifyPropertyChanged(81)
        requestRebind()
    }

    /**
     * Sources 2 (emailInput) and 4 (nameInput) call the same method and differ only in the view
     * passed along. Without a model nothing happens.
     */
    override fun onFocusChange(view: View?, sourceId: Int, hasFocus: Boolean) {
        when (sourceId) {
            2 -> {
                val smvm = this.mViewModel
                if (smvm != null) {
                    smvm.onFocusChanged(view, hasFocus)
                }
            }

            4 -> {
                val smvm = this.mViewModel
                if (smvm != null) {
                    smvm.onFocusChanged(view, hasFocus)
                }
            }
        }
    }

    /**
     * Called from textWatcher on nameInput. The result depends only on the text, and nothing
     * happens without a model.
     */
    override fun onTextChanged(sourceId: Int, count: Int, s: CharSequence, start: Int, before: Int) {
        val smvm = this.mViewModel
        if (smvm != null) {
            // Updates the field error state by the length of the six-character input
            val value = s.toString()
            // Three cases by length: empty text passes false,false; 1 to 5 characters pass
            // true,false; exactly 6 passes false,true. For example, "123" has length 3 and takes
            // the middle branch.
            if (value.isEmpty()) {
                SignUpPhoneViewModel.updateFieldError(smvm, value, false, false, 2132017548)
            } else if (value.length < 6) {
                SignUpPhoneViewModel.updateFieldError(smvm, value, true, false, 2132018191)
            } else if (value.length == 6) {
                SignUpPhoneViewModel.updateFieldError(smvm, value, false, true, 2132017548)
            }
        }
    }

    // Listener Stub Implementations
    override fun handleClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val smvm1 = this.mViewModel
                if (smvm1 != null) {
                    smvm1.viewModelScope.launch { signUp(smvm1) }
                }
            }
            3 -> {
                val smvm1 = this.mViewModel
                if (smvm1 != null) {
                    // Stops any running countdown and drops the reference before turning loading
                    // off, so the old timer cannot keep ticking.
                    val smvmTimer1: CountDownTimer? = smvm1.timer
                    if (smvmTimer1 != null) {
                        smvmTimer1.cancel()
                    }
                    smvm1.timer = null
                    smvm1.setLoading(false)
                    // navigateEmit and sendSms are two separate coroutines, so neither waits for
                    // the other to finish.
                    smvm1.viewModelScope.launch { navigateEmit(smvm1) }
                    smvm1.viewModelScope.launch { sendSms(smvm1) }
                }
            }
            6 -> {
                val smvm1 = this.mViewModel
                if (smvm1 != null) {
                    smvm1.viewModelScope.launch { showSuccessEmit(smvm1) }
                }
            }
        }
    }

    /**
     * Snapshots and clears the flags under the lock. A flow that emits during this pass therefore
     * sets bits for the next rebind instead of being lost. Flows are read and views updated
     * outside the lock.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // Each local keeps a null or false default when its block is skipped or there is no model.
        // Each local is used only in the apply block below that tests the same mask as its read
        // block.
        var countryCallback: LambdaDispatcher? = null
        var phoneCountry: PhoneCountry? = null
        var countryCode: String? = null
        var termsChecked: Boolean? = null
        var phoneFieldState: FormState? = null
        var isError = false
        var phoneFieldValid = false
        var canSubmit = false
        var hintText: String? = null
        var provider: Constants.Provider? = null
        var showProviderIcon = false
        var submitEnabled = false
        var inputText: String? = null
        var passwordFieldState: FormState? = null
        var showClear = false

        // 0x15ff is the union of the nine flow bits, 0x400 and 0x1000, and each inner mask is one
        // flow bit plus 0x1400. Example: if only the phone field flow emitted, dirtyFlags is 0x2.
        // That passes this test and 0x1402 but no other inner mask, so only that flow is re-read.
        if ((dirtyFlags and 0x15ffL) != 0L) {
            if ((dirtyFlags and 0x1480L) != 0L) {
                // The country callback is created only with a non-null model. Without a model,
                // slot 7 is registered with null and countryCallback stays null.
                val phoneCountryFlow = if (viewModel != null) {
                    countryCallback = LambdaDispatcher(viewModel, 22)
                    viewModel.phoneCountry
                } else {
                    null
                }
                // Re-registering on every pass through this block keeps slot 7 tied to the current
                // model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, phoneCountryFlow)
                if (phoneCountryFlow != null) {
                    phoneCountry = phoneCountryFlow.value
                }
                if (phoneCountry != null) {
                    countryCode = phoneCountry.countryCodeForView()
                }
            }

            if ((dirtyFlags and 0x1401L) != 0L) {
                val termsCheckedFlow = viewModel?.termsCheckedFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, termsCheckedFlow)
                if (termsCheckedFlow != null) {
                    termsChecked = termsCheckedFlow.value
                }
            }

            if ((dirtyFlags and 0x1402L) != 0L) {
                val phoneFieldFlow = viewModel?.phoneFieldFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, phoneFieldFlow)
                if (phoneFieldFlow != null) {
                    phoneFieldState = phoneFieldFlow.value
                }
                if (phoneFieldState != null) {
                    isError = phoneFieldState.isError
                }
                // Derived even when the state is null. In that case isError stays false, so
                // phoneFieldValid becomes true.
                phoneFieldValid = !isError
            }

            if ((dirtyFlags and 0x1404L) != 0L) {
                val canSubmitFlow = viewModel?.canSubmit
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, canSubmitFlow)
                // safeUnbox turns a missing flow or a null value into false. The same holds for
                // submitEnabled below.
                canSubmit = ViewDataBinding.safeUnbox(canSubmitFlow?.value)
            }

            if ((dirtyFlags and 0x1408L) != 0L) {
                val hintTextFlow = viewModel?.hintTextFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, hintTextFlow)
                if (hintTextFlow != null) {
                    hintText = hintTextFlow.value
                }
            }

            if ((dirtyFlags and 0x1410L) != 0L) {
                val signUpBundleStateFlow = viewModel?.signUpBundleState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, signUpBundleStateFlow)
                if (signUpBundleStateFlow != null) {
                    provider = signUpBundleStateFlow.value
                }
                // Uses inequality, so a null provider, from no model or a null value, also gives
                // true.
                showProviderIcon = provider != Constants.Provider.SYSTEM
            }

            if ((dirtyFlags and 0x1420L) != 0L) {
                val submitEnabledFlow = viewModel?.submitEnabled
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, submitEnabledFlow)
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledFlow?.value)
            }

            if ((dirtyFlags and 0x1440L) != 0L) {
                val inputTextFlow = viewModel?.inputTextFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, inputTextFlow)
                if (inputTextFlow != null) {
                    inputText = inputTextFlow.value
                }
            }

            if ((dirtyFlags and 0x1500L) != 0L) {
                val passwordFieldFlow = viewModel?.passwordFieldFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, passwordFieldFlow)
                if (passwordFieldFlow != null) {
                    passwordFieldState = passwordFieldFlow.value
                }
                if (passwordFieldState != null) {
                    showClear = passwordFieldState.isShowClear
                }
            }
        }
        // Each apply block below tests the same mask as its read block above, so it only runs
        // after its locals were filled.
        if ((dirtyFlags and 0x1420L) != 0L) {
            this.submitButton.setEnabled(submitEnabled)
        }
        // Listeners and the text watcher are attached only on the full pass, so a view model
        // change alone does not reattach them. They read mViewModel only when an event fires.
        if ((dirtyFlags and 0x1000L) != 0L) {
            this.submitButton.onClickWithLoginCheck(this.toggleClickListener, null,
                    null)
            this.nameInput.onFocusChangeListener = this.secondFocusListener
            setTextChangedListener(this.nameInput, this.textWatcher, null)
            this.emailInput.onFocusChangeListener = this.editFocusListener
            this.cardView.onClickWithLoginCheck(this.countryClickListener, null, null)
            this.clearIcon.onClickWithLoginCheck(this.buttonClickListener, null, null)
        }
        if ((dirtyFlags and 0x1401L) != 0L) {
            // One termsChecked value drives three views. It is passed through as a nullable value,
            // so a missing model gives null.
            this.nameInput.setVisibleOrGone(termsChecked)
            this.captionText.setVisibleOrGone(termsChecked)
            this.footerText.setVisibleOrGone(termsChecked)
        }
        if ((dirtyFlags and 0x1480L) != 0L) {
            // countryCallback and phoneCountry come from the same pass, and both are null without
            // a model.
            CountryCodeAdapter.setPhoneCountry(this.emailInput, phoneCountry, countryCallback)
            this.titleText.setText(countryCode)
        }
        if ((dirtyFlags and 0x1410L) != 0L) {
            this.avatarImage.setVisibleOrGone(showProviderIcon)
            this.avatarImage.setProviderIcon(provider)
        }
        if ((dirtyFlags and 0x1500L) != 0L) {
            this.clearIcon.setVisibleOrGone(showClear)
            // footerText takes its form state from the password field here and its visibility from
            // termsChecked above.
            AppComponentBindingAdapters.setFormState(this.footerText, passwordFieldState)
        }
        if ((dirtyFlags and 0x1404L) != 0L) {
            // errorText and cardView share the canSubmit value, so their enabled states always
            // change together.
            this.errorText.setEnabled(canSubmit)
            this.cardView.setEnabled(canSubmit)
        }
        if ((dirtyFlags and 0x1408L) != 0L) {
            this.errorText.setText(hintText)
        }
        if ((dirtyFlags and 0x1402L) != 0L) {
            this.dividerTop.setVisibleOrGone(isError)
            this.dividerBottom.setVisibleOrGone(phoneFieldValid)
            // subtitleText shows the phone field's form state, while the two dividers split on its
            // isError flag.
            AppComponentBindingAdapters.setFormState(this.subtitleText, phoneFieldState)
        }
        if ((dirtyFlags and 0x1440L) != 0L) {
            this.captionText.setText(inputText)
        }
    }

    /**
     * sViewsWithIds is filled once in init with the one view found by id rather than by tag,
     * underLineEmail at index 14. mapBindings is told there are 15 views, indices 0 to 14.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        private fun bindings(
            bindingComponent: DataBindingComponent?,
            root: View,
        ): Array<Any?> {
            return ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
        }

        init {
            sViewsWithIds.put(R.id.underLineEmail, 14)
        }

    }
}
