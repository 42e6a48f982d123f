/*
 * Binds an edit-field screen to the view model set under variable id 53. The screen has a Button,
 * an AppCompatEditText, an ImageView, two TextViews and an included appbar_title_bar binding.
 * Changes are recorded as bits in dirtyFlags by setVariable, by onFieldChange when a registered
 * StateFlow emits, or by invalidateAll. executeBindings later applies only the view updates whose
 * masks match those bits. User input flows the other way: focus and text changes update the view
 * model's editState and messageState, and clicks launch SubmitInputTask or SecondaryActionTask in
 * viewModelScope.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.model.component.TitleBarModel
import app.binding.adapters.bindClick; import app.binding.adapters.setVisibleOrGone
import app.binding.form.FormBindingAdapters
import app.core.setText; import app.core.setTextChangeListener
import input.InputFieldState as FormState
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel as MenuViewModel
import app.menu.SecondaryActionTask
import app.menu.SubmitInputTask
import callback.TextChangeWatcher as TextChangeListenerHolder
import callback.ClickHandler
import callback.ClickListener
import callback.FocusBinding
import callback.FocusListener
import callback.TextChangeListener
import app.ui.binding.AppbarTitleBarBinding as AppBarTitleBarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each superclass argument is cast from a fixed slot of the array that mapBindings fills, so a
 * view of the wrong type in a slot fails here with ClassCastException.
 */
class EditFieldBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : AbstractRecyclerBinding(component, view, os[5] as Button, os[3] as AppCompatEditText, os[6] as AppBarTitleBarBinding, os[2] as TextView, os[1] as TextView), FocusBinding, ClickHandler, TextChangeListener {
    /**
     * Bit set of pending updates: 0x1, 0x4 and 0x8 are the StateFlows registered under local ids
     * 0, 2 and 3, 0x2 is the included title bar binding, 0x10 is a new view model and 0x20 is a
     * full rebind.
     */
    var dirtyFlags: Long = -1L
    val imageView: ImageView
    val focusListener: FocusListener
    val clickListener: ClickListener
    val textListener: TextChangeListenerHolder
    val titleClickListener: ClickListener
    /**
     * Builds the eight-slot view array from the inflated layout, using the include and id tables
     * in the companion object.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewsWithIds))
    init {
        // Slot 7 is only type-checked; this class keeps it nowhere.
        os[7] as TextView
        (leadingView as Button).setTag(null)
        (primaryView as AppCompatEditText).setTag(null)
        // Makes this binding the container of the included title bar binding.
        setContainedBinding(secondaryView as AppBarTitleBarBinding?)
        (os[0] as ConstraintLayout).setTag(null)
        imageView = os[4] as ImageView
        imageView.setTag(null)
        (detailText as TextView).setTag(null)
        (captionText as TextView).setTag(null)
        setRootTag(view)
        // Each listener carries a source id that comes back to this class: ids 1 and 4 go to
        // handleClick, 2 to onFocusChange and 3 to onTextChanged.
        focusListener = FocusListener(this, 2)
        clickListener = ClickListener(this, 4)
        textListener = TextChangeListenerHolder(this, 3)
        titleClickListener = ClickListener(this, 1)
        // Runs after every field is assigned, so the first executeBindings finds the listeners it
        // attaches.
        invalidateAll()
    }
    /**
     * Sets only 0x20, yet every mask in executeBindings includes that bit, so a single pass
     * rebinds all views and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        (secondaryView as AppBarTitleBarBinding).invalidateAll()
        requestRebind()
    }
    /**
     * Reports pending work while any bit is set here or while the included binding has pending
     * work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if ((secondaryView as AppBarTitleBarBinding).hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Only variable id 53 is accepted; it stores the view model and sets 0x10, a bit that every
     * data mask below includes. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (53 == variableId) {
            boundModel = variable as MenuViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(53)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        (secondaryView as AppBarTitleBarBinding).setLifecycleOwner(lifecycleOwner)
    }
    /**
     * localFieldId selects the bit to set, and only fieldId 0 marks anything; returns true only
     * when a bit was set.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        changed = true
                    }
                }
            }
            1 -> {
                `object` as AppBarTitleBarBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                        changed = true
                    }
                }
            }
            2 -> {
                `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                        changed = true
                    }
                }
            }
            3 -> {
                `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                        changed = true
                    }
                }
            }
        }
        return changed
    }
    /**
     * Copies the new focus state into editState, whichever view reported it; without a view model
     * the event is dropped.
     */
    override fun onFocusChange(view: View?, sourceId: Int, hasFocus: Boolean) {
        val viewModel = boundModel as MenuViewModel?
        if (viewModel != null) {
            viewModel.editState.update { it.copy(hasFocus = hasFocus) }
        }
    }
    /**
     * editState.isValid requires exactly 10 characters, while the message check below also accepts
     * empty text. For example, 4 characters give an error message, while 0 characters show the
     * non-error message even though editState.isValid is false.
     */
    override fun onTextChanged(sourceId: Int, start: Int, text: CharSequence, before: Int, count: Int) {
        val viewModel = boundModel as MenuViewModel?
        if (viewModel != null) {
            viewModel.editState.update { it.copy(text = text.toString(), isValid = text.length == 10) }
            // An empty input or one of exactly 10 characters counts as valid
            val input = text.toString()
            var valid = true
            if (input.length != 0 && input.length != 10) {
                valid = false
            }
            // Chooses between two string resources by valid, and sets isError to the opposite of
            // valid.
            viewModel.messageState.update {
                val stringResolver = viewModel.stringResolver
                it.copy(
                    message = if (valid) stringResolver.getString(2132019041) else stringResolver.getString(2132019033),
                    isError = !valid,
                    isValid = valid
                )
            }
        }
    }
    /**
     * Id 4 comes from the button's clickListener and launches SubmitInputTask; id 1 comes from
     * captionText's titleClickListener and launches SecondaryActionTask; any other id does
     * nothing.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 4) {
                val viewModel = boundModel as MenuViewModel?
                if (viewModel != null) {
                    viewModel.viewModelScope.launch(block = SubmitInputTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        } else {
            val viewModel = boundModel as MenuViewModel?
            if (viewModel != null) {
                viewModel.viewModelScope.launch(block = SecondaryActionTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
    /**
     * Copies and clears the bits under the lock before touching views, so a change that arrives
     * mid-pass sets fresh bits for another pass instead of being lost.
     */
    override fun executeBindings() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = boundModel as MenuViewModel?
        var titleBarModel: TitleBarModel? = null
        var uiState: FormState? = null
        var inputText: String? = null
        var iconVisible = false
        var nextEnabled = false
        // 0x3d covers every bit except 0x2; each nested mask adds one flow's bit to 0x10 and 0x20.
        if ((localDirtyFlags and 0x3dL) != 0L) {
            if ((localDirtyFlags and 0x31L) != 0L) {
                val quiteException = viewModel?.quiteException
                // Re-registers local id 0 on the current view model's flow so its emissions reach
                // onFieldChange; safeUnbox leaves nextEnabled false when the flow or its value is
                // missing.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, quiteException)
                nextEnabled = safeUnbox(quiteException?.value)
            }
            // The title bar model depends only on the view model, not on any flow.
            titleBarModel = if ((localDirtyFlags and 0x30L) != 0L && viewModel != null) viewModel.appTitleBarModel else null
            if ((localDirtyFlags and 0x34L) != 0L) {
                val uiStateFlow = viewModel?.authCodeFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, uiStateFlow)
                uiState = uiStateFlow?.value
            }
            // For example, an emission from nextButtonEnabled sets only 0x8, which passes 0x3d and
            // 0x38, so only the edit text and icon change while the button and title bar stay as
            // they are.
            if ((localDirtyFlags and 0x38L) != 0L) {
                val nextButtonEnabled = viewModel?.nextButtonEnabled
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, nextButtonEnabled)
                val inputState = nextButtonEnabled?.value
                if (inputState != null) {
                    inputText = inputState.text
                    iconVisible = inputState.isValid
                }
            }
        }
        if ((localDirtyFlags and 0x31L) != 0L) {
            (leadingView as Button).isEnabled = nextEnabled
        }
        // Only invalidateAll sets 0x20, so listeners are attached on the first pass and after a
        // later full invalidation, not on every data change.
        if ((localDirtyFlags and 0x20L) != 0L) {
            (leadingView as Button).bindClick(clickListener, null, null)
            (primaryView as AppCompatEditText).onFocusChangeListener = focusListener
            (primaryView as AppCompatEditText).setTextChangeListener(textListener, null)
            (captionText as TextView).setOnClickListener(titleClickListener)
        }
        if ((localDirtyFlags and 0x38L) != 0L) {
            (primaryView as AppCompatEditText).setText(inputText)
            imageView.setVisibleOrGone(iconVisible)
        }
        if ((localDirtyFlags and 0x30L) != 0L) {
            (secondaryView as AppBarTitleBarBinding).setModel(titleBarModel)
        }
        if ((localDirtyFlags and 0x34L) != 0L) {
            FormBindingAdapters.setFormMessage(detailText as TextView, uiState)
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(secondaryView as AppBarTitleBarBinding)
    }
    companion object {
        /**
         * Declares that root slot 0 includes the appbar_title_bar layout, whose binding is placed
         * in slot 6.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(8)
        private val viewsWithIds = SparseIntArray()
        init {
            includedLayouts.setIncludes(0, arrayOf("appbar_title_bar"), intArrayOf(6), intArrayOf(2131558437))
            // Maps one view id to slot 7, the TextView that init only type-checks.
            viewsWithIds.put(2131363660, 7)
        }
    }
}
