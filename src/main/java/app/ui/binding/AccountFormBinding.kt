/*
 * Binds a sign-up form to a SignUpViewModel: name and email fields, their icons, labels, two
 * clickable dividers and a submit button. Five StateFlows of the view model are registered under
 * local ids 0 to 4. Each emission reaches onFieldChange, which sets one bit of mDirtyFlags and
 * lets a rebind run. executeBindings then reads and clears those bits and updates only the views
 * whose mask they hit. User input goes the other way: listeners built in init carry a source id
 * and call handleClick, onFocusChange or onTextChanged, which forward to the view model.
 */
package app.ui.binding

import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope

import app.binding.adapters.TextFilter
import app.binding.adapters.bindClick; import app.binding.adapters.setVisible
import app.core.setOnTextChanged
import app.explore.TitleBarViewModel
import app.form.FormState
import app.main.MainViewModel
import app.signup.SignUpViewModel
import app.signup.ValidateResultHandler as ValidateCallback
import app.signup.ValidatePasswordCoroutine
import callback.TextChangeWatcher as TextChangedCallback
import callback.ClickHandler
import callback.ClickListener
import callback.FocusBinding
import callback.FocusListener
import callback.TextChangeListener
import app.core.AppComponentBindingAdapters as FormStateAdapters
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Receives the 13-slot view array from mapBindings. Slots 1–4, 6–9, 11 and 12 go to the base class
 * in the order its constructor expects, and slots 0, 5 and 10 are taken in init.
 */
class AccountFormBinding private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any?>
) :
  EditFormBinding(
    component, view, os[11] as Button, os[2] as AppCompatEditText,
    os[7] as AppCompatEditText, os[3] as AppCompatImageView, os[8] as AppCompatImageView,
    os[6] as AppCompatTextView, os[1] as AppCompatTextView, os[12] as AppCompatTextView,
    os[4] as View, os[9] as View
  ), ClickHandler, FocusBinding, TextChangeListener

{

    // Bit set of pending changes. 0x1, 0x2, 0x4, 0x8 and 0x10 follow the flows registered under
    // local ids 0 to 4, which are emailFocusedFlow, formValidFlow, nameFocusedFlow, nameFlow and
    // emailFlow. 0x40 marks a new view model and 0x100 a full invalidation. Every update after
    // construction happens inside synchronized(this).
    @JvmField
    var mDirtyFlags: Long

    // Its selected state follows nameFocusedFlow (bit 0x4).
    @JvmField
    val mClearIcon: AppCompatImageView
    // Its selected state follows emailFocusedFlow (bit 0x1).
    @JvmField
    val mToggleIcon: AppCompatImageView
    // Source id 6, attached to passwordHint; a click toggles the email focus state.
    @JvmField
    val mClickListener1: ClickListener
    // Source id 3, attached to passwordLabel; a click toggles the name focus state.
    @JvmField
    val mClickListener2: ClickListener
    // Source id 7, attached to the submit button; a click starts password validation.
    @JvmField
    val mClickListener3: ClickListener
    // Source id 1, installed on nameField.
    @JvmField
    val mFocusListener1: FocusListener
    // Source id 4, installed on emailField.
    @JvmField
    val mFocusListener2: FocusListener
    // Source id 5, installed on emailField.
    @JvmField
    val mTextListener1: TextChangedCallback
    // Source id 2, installed on nameField.
    @JvmField
    val mTextListener2: TextChangedCallback

    // Bit 0x40 appears in every flow mask of executeBindings, so the next pass reads all five
    // flows from the new model and moves each registration to it. A null model unregisters them
    // and leaves every value at false or null. The id given to notifyPropertyChanged is the same
    // one setVariable routes here.
    override fun setViewModel(viewModel: SignUpViewModel?) {
        this.viewModel = viewModel
        synchronized (this) { mDirtyFlags = mDirtyFlags or 0x40L }
        notifyPropertyChanged(81)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Assigns 0x100 rather than OR-ing it, which drops any other pending bits. Nothing is lost,
    // because 0x100 is part of every mask in executeBindings. It is also the only bit that
    // installs the listeners and input filters.
    override fun invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    // Only id 81 stores anything. Ids 53 and 49 are still reported as set after a cast, so a value
    // of another type throws ClassCastException. Any other id returns false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            variable as TitleBarViewModel?
        } else if (81 == variableId) {
            setViewModel(variable as SignUpViewModel?)
        } else if (49 == variableId) {
            variable as MainViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    // localFieldId equals the registration id used in executeBindings. Each handler accepts only
    // fieldId 0 and returns true so a rebind is scheduled; any other combination returns false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onFieldChanged_HelperResId(`object`, fieldId)
            1 -> return onFieldChanged_HelperEmailField(`object`, fieldId)
            2 -> return onFieldChanged_HelperNameResId(`object`, fieldId)
            3 -> return onFieldChanged_HelperFormValidFlowAResId(`object`, fieldId)
            4 -> return onFieldChanged_HelperEmailFocusedFlowAResId(`object`, fieldId)
        }
        return false
    }

    // Local id 0 is emailFocusedFlow, so this bit drives mToggleIcon.
    private fun onFieldChanged_HelperResId(`object`: Any?, id: Int): Boolean {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    // Local id 1 is formValidFlow, so this bit drives the submit button's enabled state.
    private fun onFieldChanged_HelperEmailField(`object`: Any?, id: Int): Boolean {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onFieldChanged_HelperNameResId(`object`: Any?, id: Int): Boolean {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onFieldChanged_HelperFormValidFlowAResId(`object`: Any?, id: Int): Boolean {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onFieldChanged_HelperEmailFocusedFlowAResId(`object`: Any?, id: Int): Boolean {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    // Ids 1 (nameField) and 4 (emailField) both forward the sending view and its new focus state.
    // Without a view model the event is dropped.
    override fun onFocusChange(sender: View, fieldId: Int, hasFocus: Boolean) {
        when (fieldId) {
            1 -> {
                val model = viewModel
                if (model != null) {
                    model.onFocusChanged(sender, hasFocus)
                }
            }
            4 -> {
                val model = viewModel
                if (model != null) {
                    model.onFocusChanged(sender, hasFocus)
                }
            }
        }
    }

    // Ids 2 (nameField) and 5 (emailField) each pass their own constant together with the current
    // text. sender is asserted non-null, so a null text throws.
    override fun onTextChanged(
        fieldId: Int, start: Int, sender: CharSequence?, before: Int,
        count: Int
    ) {
        when (fieldId) {
            2 -> {
                val model = viewModel
                if (null != model) {
                    model.onTextChanged(2131362618, sender!!)
                }
            }
            5 -> {
                val model = viewModel
                if (null != model) {
                    model.onTextChanged(2131362619, sender!!)
                }
            }
        }
    }

    override fun handleClick(sourceId: Int, view: View) {
        when (sourceId) {
            3 -> {
                val model = viewModel
                if (null != model) {
                    // update stores the negation of nameFocusedFlow's current value and ignores
                    // the value update hands to the lambda. For example, a current value of false
                    // writes true.
                    model.nameFocused.update { !model.nameFocusedFlow.value }
                }
            }
            6 -> {
                val model = viewModel
                if (null != model) {
                    model.emailFocused.update { !model.emailFocusedFlow.value }
                }
            }
            7 -> {
                val model = viewModel
                if (null != model) {
                    // The password text is trimmed before it is sent.
                    val request = Validate.RQ(ValidateType.PASSWORD, model.passwordFlow.value.text.trim())
                    val onFailure = ValidateCallback(model, 0)
                    val onSuccess = ValidateCallback(model, 1)
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared. The success callback (mode 1) comes before the failure callback
                    // (mode 0) in the argument list.
                    model.viewModelScope.launch(
                        block = ValidatePasswordCoroutine(model, request, onSuccess, onFailure, null)
                    )
                }
            }
        }
    }

    // The flags are copied and zeroed under the lock. A change that arrives while views are being
    // updated therefore sets fresh bits and causes another pass instead of being lost.
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized (this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = viewModel
        var emailFocused = false
        var formValid = false
        var nameFocused = false
        var nameState: FormState? = null
        var nameVisible = false
        var emailState: FormState? = null
        var emailVisible = false
        // 0x15F is the union of every bit that makes a flow worth reading. For example, a
        // formValidFlow emission sets only 0x2: it enters here and the 0x142 block, and updates
        // only button.isEnabled.
        if ((dirtyFlags and 0x15FL) != 0L) {
            if ((dirtyFlags and 0x141L) != 0L) {
                val flow = model?.emailFocusedFlow
                // Subscribes this binding to the flow under local id 0, replacing any earlier flow
                // at that id. A null flow clears the registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow)
                // safeUnbox turns a null value, which includes having no model, into false.
                emailFocused = ViewDataBinding.safeUnbox(flow?.value)
            }
            if ((dirtyFlags and 0x142L) != 0L) {
                val flow = model?.formValidFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow)
                formValid = ViewDataBinding.safeUnbox(flow?.value)
            }
            if ((dirtyFlags and 0x144L) != 0L) {
                val flow = model?.nameFocusedFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow)
                nameFocused = ViewDataBinding.safeUnbox(flow?.value)
            }
            if ((dirtyFlags and 0x148L) != 0L) {
                val flow = model?.nameFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow)
                nameState = flow?.value
                nameVisible = nameState?.visible ?: false
            }
            if ((dirtyFlags and 0x150L) != 0L) {
                val flow = model?.emailFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow)
                emailState = flow?.value
                emailVisible = emailState?.visible ?: false
            }
        }
        if ((dirtyFlags and 0x142L) != 0L) {
            button.isEnabled = formValid
        }
        // Set only on a full invalidation, since the listeners and filters are fixed objects that
        // never need rebinding.
        if ((dirtyFlags and 0x100L) != 0L) {
            button.bindClick(mClickListener3, null, null)
            // Each field gets TextFilter(0) followed by a 30-character cap.
            nameField.filters = arrayOf<InputFilter>(
                TextFilter(0),
                InputFilter.LengthFilter(30)
            )
            nameField.onFocusChangeListener = mFocusListener1
            nameField.setOnTextChanged(mTextListener2, null)
            emailField.filters = arrayOf<InputFilter>(
                TextFilter(0),
                InputFilter.LengthFilter(30)
            )
            emailField.onFocusChangeListener = mFocusListener2
            emailField.setOnTextChanged(mTextListener1, null)
            passwordLabel.setOnClickListener(mClickListener2)
            passwordHint.setOnClickListener(mClickListener1)
        }
        if ((dirtyFlags and 0x148L) != 0L) {
            nameIcon.setVisible(nameVisible)
            FormStateAdapters.setFormState(emailLabel, nameState)
        }
        if ((dirtyFlags and 0x150L) != 0L) {
            emailIcon.setVisible(emailVisible)
            FormStateAdapters.setFormState(nameLabel, emailState)
        }
        if ((dirtyFlags and 0x141L) != 0L) {
            // For example, emailFocusedFlow true selects mToggleIcon, and false or a missing model
            // clears it.
            mToggleIcon.isSelected = emailFocused
        }
        if ((dirtyFlags and 0x144L) != 0L) {
            mClearIcon.isSelected = nameFocused
        }
    }

    // One view id with no binding expression is mapped to slot 12 of the view array.
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363923, 12)
        }
    }

    // mapBindings fills 13 slots, so the indices cast in the primary constructor must stay below
    // 13.
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds)
    )

    // The tags are cleared on the views this binding drives, and setRootTag links the root view
    // back to this binding. The listeners are built before invalidateAll so that the first full
    // pass can install them.
    init {
        mDirtyFlags = -1L
        button.setTag(null as Any?)
        nameField.setTag(null as Any?)
        emailField.setTag(null as Any?)
        nameIcon.setTag(null as Any?)
        emailIcon.setTag(null as Any?)
        (os[0] as ConstraintLayout).setTag(null as Any?)
        mToggleIcon = os[10] as AppCompatImageView
        mToggleIcon.setTag(null as Any?)
        mClearIcon = os[5] as AppCompatImageView
        mClearIcon.setTag(null as Any?)
        nameLabel.setTag(null as Any?)
        emailLabel.setTag(null as Any?)
        passwordLabel.setTag(null as Any?)
        passwordHint.setTag(null as Any?)
        setRootTag(view)
        mClickListener1 = ClickListener(this, 6)
        mClickListener2 = ClickListener(this, 3)
        mFocusListener1 = FocusListener(this, 1)
        mClickListener3 = ClickListener(this, 7)
        mTextListener1 = TextChangedCallback(this, 5)
        mFocusListener2 = FocusListener(this, 4)
        mTextListener2 = TextChangedCallback(this, 2)
        // Sets 0x100, so the first executeBindings does a complete pass.
        invalidateAll()
    }

}

// The password step's names for the views of its base (argument order of the constructor above).
private val EditFormBinding.button get() = submitButton
private val EditFormBinding.nameField get() = nameEditText
private val EditFormBinding.emailField get() = emailEditText
private val EditFormBinding.nameIcon get() = nameClearIcon
private val EditFormBinding.emailIcon get() = emailClearIcon
private val EditFormBinding.nameLabel get() = nameErrorText
private val EditFormBinding.emailLabel get() = emailErrorText
private val EditFormBinding.passwordLabel get() = nameDivider
private val EditFormBinding.passwordHint get() = emailDivider

/** The clear icon of a field shows while the focused field holds text. */
private val FormState.visible get() = iconVisible

/**
 * Each call in this file passes null for afterTextChanged, so only the watcher is installed.
 */
private fun android.widget.TextView.setOnTextChanged(
    watcher: android.text.TextWatcher?, afterTextChanged: ((String) -> Unit)?
) = app.core.setOnTextChanged(this, watcher, afterTextChanged)


