/*
 * Binds the sign-up ID screen to a SignUpIdViewModel. Typing and focus changes write into the
 * model's formState StateFlow. executeBindings registers that flow as local field 0, so each
 * emission reaches onFieldChange, sets bit 1 and triggers a rebind that enables the submit button,
 * shows the clear icon and renders the error text from the new state. A submit click launches ID
 * validation with the trimmed text. Listeners are attached only on the pass flagged by bit 0x10.
 */
package app.ui.binding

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

import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType

import callback.ClickHandler
import callback.ClickListener
import callback.FocusBinding
import callback.FocusListener
import callback.TextChangeListener
import callback.TextChangeWatcher as TextChangedCallback
import app.binding.adapters.setOnClick; import app.binding.adapters.setVisibleOrGone
import app.core.AppComponentBindingAdapters as FormatBindingAdapters
import app.core.setTextChangedListener
import app.explore.TitleBarViewModel
import app.main.MainViewModel
import app.signup.SignUpIdViewModel
import app.signup.ValidateIdTask
import app.signup.ClickHandler as ValidateResultHandler
import app.form.FormState
import app.imagepicker.InputValidators

/**
 * Binds the sign-up ID field and its submit button to a SignUpIdViewModel, set as variable 81.
 * Variables 53 and 49 are accepted and cast, but not stored.
 */
class ValidatedInputBinding private constructor(
        component: DataBindingComponent?, view_: View, bindings: Array<Any?>
) : FragmentSignUpInputIdBinding(component, view_, bindings[4] as Button, bindings[2] as AppCompatEditText, bindings[1] as AppCompatTextView),
        ClickHandler, FocusBinding, TextChangeListener {

    /**
     * Maps six slots from the root; slot 5 comes from the single sViewsWithIds entry and is only
     * type-checked in init.
     */
    constructor(component: DataBindingComponent?, view_: View) :
            this(component, view_, ViewDataBinding.mapBindings(component, view_, 6, null, sViewsWithIds))

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131363923, 5)
        }
    }

    // Bit 0x1: form state changed, bit 0x8: view model changed, bit 0x10: initial binding
    var dirtyFlags: Long = -1L

    val clearImageView: AppCompatImageView

    val onClickListener: ClickListener
    val focusChangeListener: FocusListener
    val textWatcher: TextChangedCallback

    init {
        bindings[5] as AppCompatTextView
        submitButton.setTag(null)
        idInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        clearImageView = bindings[3] as AppCompatImageView
        clearImageView.setTag(null)
        errorText.setTag(null)
        setRootTag(view_)

        // One listener of each kind exists, so the handlers below ignore their callback ids.
        onClickListener = ClickListener(this, 3)
        focusChangeListener = FocusListener(this, 1)
        textWatcher = TextChangedCallback(this, 2)

        // Sets bit 0x10 so the first pass attaches the three listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Only local field 0 (the formState flow registered in executeBindings) with fieldId 0 sets
     * bit 1. Returning true asks the framework to rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        obj as kotlinx.coroutines.flow.StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            // A value of the wrong type throws ClassCastException rather than returning false.
            53 -> { value as TitleBarViewModel?; true }
            49 -> { value as MainViewModel?; true }
            81 -> { setViewModel(value as SignUpIdViewModel?); true }
            else -> false
        }
    }

    /**
     * Bit 8 falls within the 0x19 mask, so the next pass re-registers the flow from the new model,
     * or unregisters it when the model is null.
     */
    override fun setViewModel(viewModel: SignUpIdViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(81)
        requestRebind()
    }

    /**
     * The compareAndSet loop rereads and retries if another writer changed the state between read
     * and write, so their fields are not lost.
     */
    override fun onFocusChange(view: View?, callbackId: Int, hasFocus: Boolean) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val state = viewModel.formState
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(isFocused = hasFocus)))
        }
    }

    /**
     * The text is stored first, then the validation fields in a second loop, so observers may see
     * the new text with the previous message for one emission.
     */
    override fun onTextChanged(callbackId: Int, start: Int, text: CharSequence, before: Int, count: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val input = text.toString()
            val state = viewModel.formState
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(text = input)))
            // Empty input counts as valid, so no error shows, but it leaves the button disabled.
            // Non-empty input must match validPattern and not match invalidPattern once trimmed.
            // For example, "  " is non-empty, so its trimmed empty string is tested against both
            // patterns.
            val isValid: Boolean
            if (input.length > 0) {
                isValid = if (InputValidators.validPattern.matcher(input.trim()).matches()) {
                    !InputValidators.invalidPattern.matcher(input.trim()).matches()
                } else {
                    false
                }
            } else {
                isValid = true
            }
            // Invalid input gets one string resource with isError true and isEnabled false; valid
            // non-empty input gets the other with the button enabled.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(
                    message = viewModel.resourceManager.getString(if (!isValid) 2132017820 else 2132017595),
                    isError = !isValid,
                    isEnabled = if (input.length == 0) false else isValid)))
        }
    }

    /**
     * Text is read from formStateFlow, trimmed and sent as an ID-type request. ValidateIdTask runs
     * in viewModelScope with handler 0 for the result and 1 for the error.
     */
    override fun handleClick(callbackId: Int, view: View?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val id = viewModel.formStateFlow.value.text.trim().toString()
            val request = Validate.RQ(ValidateType.ID, id)
            val onResult = ValidateResultHandler(viewModel, 0)
            val onError = ValidateResultHandler(viewModel, 1)
            app.coroutines.CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ValidateIdTask(viewModel, request, onError, onResult, null), 3)
        }
    }

    override fun executeBindings() {
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        // 0x19 combines bits 1, 8 and 0x10: a state emission, a model change or the initial pass.
        val stateDirty = 0x19L and dirty
        var formStateIsEnabled = false
        val formStateValue: FormState?
        if (stateDirty != 0L) {
            val formState = viewModel?.formState
            // Re-registering on every such pass keeps field 0 bound to the current model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, formState)
            formStateValue = if (formState != null) {
                formState.value
            } else {
                null
            }
            if (formStateValue != null) {
                formStateIsEnabled = formStateValue.isEnabled
            }
        } else {
            formStateValue = null
        }

        // With no model or state, the button is disabled, the clear icon is gone and the error
        // text receives a null state.
        if (stateDirty != 0L) {
            submitButton.isEnabled = formStateIsEnabled
            clearImageView.setVisibleOrGone(formStateIsEnabled)
            FormatBindingAdapters.setFormState(errorText, formStateValue)
        }

        // Listeners attach only once; they read mViewModel at event time, so a later model swap
        // needs no rewiring.
        if ((dirty and 0x10L) != 0L) {
            submitButton.setOnClick(onClickListener, null, null)
            idInput.setOnFocusChangeListener(focusChangeListener)
            idInput.setTextChangedListener(textWatcher, null)
        }
    }
}
