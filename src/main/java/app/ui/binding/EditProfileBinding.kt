/*
 * Binds an edit-profile form's views to a ForeignUserInfoViewModel and a PhoneVerifyViewModel. It
 * fills the name, email, birthdate and cell phone inputs, the sex selection and the country text,
 * sets which buttons are enabled, and passes the title bar and form model to two included
 * bindings. Changes come in through setVariable, setFormModel or the observed LiveData and
 * InputModel objects. Each sets a bit in dirtyFlags under a lock and asks for a rebind.
 * executeBindings then takes and clears those bits, reads only the view-model values whose bits
 * are set, re-registers their observers and writes only the matching views. Clicks on the two
 * buttons come back through handleClick and start view-model work in its coroutine scope.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.setText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.binding.adapters.applyInputState
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.input.bindInputText
import callback.ClickHandler
import callback.ClickListener
import app.confirm.PhoneVerifyViewModel
import app.core.ViewClickListener
import app.main.MainViewModel as IndoorViewModel
import app.input.ObservableLiveData
import app.input.SelectionButton
import app.main.MainViewModel
import app.member.profile.ForeignUserInfoViewModel
import app.member.profile.InputChangeListener
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.R
import jalvitro.mobile.custom.InputView
import jalvitro.mobile.custom.SelectionGroup
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.launch
import app.signup.SignUpInfoViewModel

/**
 * Takes the slot array that mapBindings filled. Indexes 2 to 9, 11, 14 and 15 go to FormBinding as
 * its named views and its recaptcha include. Indexes 0, 1, 10, 12 and 13 are picked up in init.
 */
class EditProfileBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    objects: Array<Any?>
) : FormBinding(
    component,
    view,
    objects[9] as MaterialCardView?,
    objects[11] as MaterialCardView?,
    objects[6] as AppCompatTextView?,
    objects[5] as InputView?,
    objects[7] as InputView?,
    objects[3] as InputView?,
    objects[8] as InputView?,
    objects[14] as LayoutRecaptchaFormBinding?,
    objects[2] as LinearLayout?,
    objects[4] as SelectionGroup?,
    objects[15] as ScrollView?
), ClickHandler {

    /**
     * Made on the first pass that needs it and reused after that. Each pass that sees the view
     * model points the holder's target at that model, so countryText keeps the same listener
     * object across rebinds.
     */
    private var clickListenerHolder: ViewClickListener? = null

    /** The profile view model (variable 53). */
    var viewModel: ForeignUserInfoViewModel? = null

    /**
     * Bits waiting for the next pass, always changed under synchronized(this). Bit 1 shl id (0x1
     * to 0x2000) marks a whole-object change for local field ids 0 to 13. 0x4000 marks the view
     * model and 0x20000 the form model. 0x40000 marks the sex data. From 0x80000 up, each group of
     * three bits is message, state and data, in the order birthdate, cell phone, email, name,
     * ending at 0x40000000. 0x80000000 asks for a full rebind.
     */
    private var dirtyFlags: Long = -1

    /**
     * Its enabled state follows phoneValidLiveData, like saveButton. Its text is set only on a
     * full rebind.
     */
    private val submitText: TextView

    /**
     * Included binding. This binding passes on its lifecycle owner, invalidation, pending check
     * and execution.
     */
    private val appBar: ViewDataBinding

    /**
     * Enabled together with submitButton from the mergedLiveData value.
     */
    private val termsText: TextView

    /**
     * Set on submitButton; handleClick maps its id 2 to modifyProfile.
     */
    private val clickListener2: ClickListener

    /**
     * Set on saveButton; handleClick maps its id 1 to getCountry(true).
     */
    private val clickListener1: ClickListener

    /**
     * Public entry point. mapBindings walks the view tree into 18 slots, using sIncludes for the
     * two included layouts and sViewsWithIds for views found by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        mapBindings(component, view, 18, sIncludes, sViewsWithIds)
    )

    init {
        // mapBindings finds these views by their tags. Once they are in fields the tags are
        // cleared, so the views no longer carry them.
        saveButton.tag = null
        submitButton.tag = null
        countryText.tag = null
        birthdateInput.tag = null
        emailInput.tag = null
        nameInput.tag = null
        cellPhoneInput.tag = null
        // Makes this binding the include's container, so rebind requests from the include are
        // routed through here.
        setContainedBinding(actionBinding)
        phoneLayout.tag = null
        (objects[0] as LinearLayout).tag = null
        (objects[1] as FrameLayout).tag = null
        submitText = objects[10] as TextView
        submitText.tag = null
        // appbar_my, which the mapper binds as AppbarMyBinding (the title bar model is its variable 75).
        appBar = objects[13] as ViewDataBinding
        setContainedBinding(appBar)
        termsText = objects[12] as TextView
        termsText.tag = null
        selectionGroup.tag = null
        // Marks the root view so the binding can later be looked up from it.
        setRootTag(view)
        // The number given to each listener is the sourceId that handleClick receives.
        clickListener2 = ClickListener(this, 2)
        clickListener1 = ClickListener(this, 1)
        // Must run last: it touches appBar and actionBinding, which are only set above. It sets
        // the full-rebind bit, so the first pass wires every view.
        invalidateAll()
    }

    /**
     * Called when a registered observable changes. The local field id picks the handler, and a
     * true result makes the runtime schedule a rebind. Ids 0 to 13 match the ids given to
     * updateRegistration and updateLiveDataRegistration in executeBindings; any other id returns
     * false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSexInputValue(`object` as InputModel?, fieldId)
            }
            1 -> {
                return onChangeBirthdateInputValue(`object` as InputModel?, fieldId)
            }
            2 -> {
                return onChangeMergedLiveData(`object` as LiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeCellPhoneInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeCellPhoneInputValue(`object` as InputModel?, fieldId)
            }
            5 -> {
                return onChangeBirthdateInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            6 -> {
                return onChangeSexInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            7 -> {
                return onChangePhoneValidLiveData(`object` as LiveData<*>?, fieldId)
            }
            8 -> {
                return onChangeNameInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            9 -> {
                return onChangeEmailInputValue(`object` as InputModel?, fieldId)
            }
            10 -> {
                return onChangeActionBinding(`object` as LayoutRecaptchaFormBinding?, fieldId)
            }
            11 -> {
                return onChangeCountryLiveData(`object` as LiveData<*>?, fieldId)
            }
            12 -> {
                return onChangeNameInputValue(`object` as InputModel?, fieldId)
            }
            13 -> {
                return onChangeEmailInput(`object` as ObservableLiveData<*>?, fieldId)
            }
            else -> return false
        }
    }

    // Field id 0 stands for all properties; 19, 52 and 70 are the input model's data, message and state.
    private fun onChangeSexInputValue(
        model: InputModel?,
        fieldId: Int
    ): Boolean {
        // Only the data property is read for sex, so only a whole-object change or field 19 is
        // handled. A change to message or state returns false and starts no pass.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            19 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeBirthdateInputValue(
        model: InputModel?,
        fieldId: Int
    ): Boolean {
        // Each property has its own bit. This lets executeBindings redo only the text (19), or
        // only state and message (52 or 70), instead of both.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            52 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80000L
                }
                return true
            }
            70 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
                return true
            }
            19 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeMergedLiveData(
        liveData: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // LiveData changes come in as field 0 only, so this handler has one case.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeCellPhoneInput(
        liveData: ObservableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeCellPhoneInputValue(
        model: InputModel?,
        fieldId: Int
    ): Boolean {
        // Same shape as the birthdate handler, using the cell phone bits 0x400000, 0x800000 and
        // 0x1000000.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            52 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
                return true
            }
            70 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800000L
                }
                return true
            }
            19 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeBirthdateInput(
        liveData: ObservableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSexInput(
        liveData: ObservableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePhoneValidLiveData(
        liveData: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x80 feeds only the enabled state of saveButton and submitText.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeNameInput(
        liveData: ObservableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeEmailInputValue(
        model: InputModel?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            52 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                }
                return true
            }
            70 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4000000L
                }
                return true
            }
            19 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8000000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeActionBinding(
        binding: LayoutRecaptchaFormBinding?,
        fieldId: Int
    ): Boolean {
        // Bit 0x400 is in none of executeBindings' masks, so it only makes hasPendingBindings
        // return true until the next pass clears it.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeCountryLiveData(
        liveData: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x800 feeds only the country text.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeNameInputValue(
        model: InputModel?,
        fieldId: Int
    ): Boolean {
        // Name uses the top group of bits: 0x10000000 (message), 0x20000000 (state) and 0x40000000
        // (data).
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
            52 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10000000L
                }
                return true
            }
            70 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20000000L
                }
                return true
            }
            19 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40000000L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeEmailInput(
        liveData: ObservableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Passes the same owner to both includes, so their LiveData bindings follow the same lifecycle
     * as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appBar.setLifecycleOwner(lifecycleOwner)
        actionBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns true for the variable ids this layout takes: 53, 49, 67 and 60. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (53 == variableId) {
            viewModel = value as ForeignUserInfoViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            // Tells property observers about the change before the rebind is queued. The 0x4000
            // bit set just above is part of nearly every mask, so the next pass rereads every
            // view-model value.
            notifyPropertyChanged(53)
            requestRebind()
        } else if (49 == variableId) {
            // accepted but not used by this layout
            value as IndoorViewModel?
        } else if (67 == variableId) {
            // The cast throws if the value has another type, but its result is not kept.
            value as app.explore.MainRootViewModel?
        } else {
            if (60 != variableId) {
                return false
            }
            setFormModel(value as PhoneVerifyViewModel?)
        }
        return true
    }

    /** The sign-up form's model is not used by this layout; it is only stored. */
    override fun setState(state: SignUpInfoViewModel?) {
        // Sets no dirty bit and requests no rebind.
        this.state = state
    }

    override fun setFormModel(formModel: PhoneVerifyViewModel?) {
        this.formModel = formModel
        synchronized(this) {
            // 0x20000 is outside the 0xfffc7bff mask, so the next pass skips the view-model reads
            // and only gives the form model to actionBinding.
            dirtyFlags = dirtyFlags or 0x20000L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    /**
     * Does nothing while viewModel is null. Any sourceId other than 1 or 2 is ignored.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // The call runs in the view model's scope, so it is cancelled when that model
                    // is cleared, not when this view goes away.
                    viewModel.viewModelScope.launch {
                        viewModel.modifyProfile()
                    }
                }
            }
        } else {
            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.viewModelScope.launch {
                    viewModel.getCountry(true)
                }
            }
        }
    }

    override fun executeBindings() {
        // Copies the bits and clears them in one locked step. A change that arrives during the
        // pass then sets new bits and queues another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val formModel = this.formModel
        // These defaults are written to views only when their mask matches and the source value is
        // missing. For example, a null viewModel gives false and disables the buttons.
        var countryValue: String? = null
        var emailData: String? = null
        var cellPhoneMessage: String? = null
        var nameMessage: String? = null
        var cellPhoneData: String? = null
        var phoneValid = false
        var birthdateMessage: String? = null
        var sexChangeListener: InputChangeListener? = null
        var clickListener: ViewClickListener? = null
        var titleBar: TitleBarModel? = null
        var nameState: Constants.FilterState? = null
        var inputChangeListener: InputChangeListener? = null
        var birthdateState: Constants.FilterState? = null
        var emailMessage: String? = null
        var birthdateData: String? = null
        var cellPhoneState: Constants.FilterState? = null
        var formValid = false
        var nameData: String? = null
        var emailState: Constants.FilterState? = null
        var sexData: String? = null
        // Skipped when only the form model (0x20000), the action include (0x400) or unused bits
        // are set. For example, 0x20000 and 0xfffc7bff gives 0.
        if (dirtyFlags and 0xfffc7bffL != 0L) {
            if (dirtyFlags and 0x80044041L != 0L) {
                sexChangeListener = viewModel?.sexChangeListener
                val sexInputLiveData = viewModel?.sexInput
                // Registers two levels: the LiveData (id 6), and the InputModel it holds (id 0). A
                // new model object and a property change inside the current model both lead back
                // here.
                updateLiveDataRegistration(6, sexInputLiveData)
                val sexInputValue = sexInputLiveData?.value as InputModel?
                updateRegistration(0, sexInputValue)
                if (sexInputValue != null) {
                    sexData = sexInputValue.data
                }
            }
            // This mask is the union of the four data masks below, so the listener is fetched
            // whenever any bindInputText call will run. It stays null without a view model.
            if (dirtyFlags and 0xc920733aL != 0L && viewModel != null) {
                inputChangeListener = viewModel.inputChangeListener
            }
            if (dirtyFlags and 0x80004004L != 0L) {
                val mergedLiveData = viewModel?.mergedLiveData
                updateLiveDataRegistration(2, mergedLiveData)
                // safeUnbox turns a null value into false.
                formValid = ViewDataBinding.safeUnbox(mergedLiveData?.value as Boolean?)
            }
            if (dirtyFlags and 0x81c04018L != 0L) {
                val cellPhoneLiveData = viewModel?.cellPhoneInput
                updateLiveDataRegistration(3, cellPhoneLiveData)
                val cellPhoneValue = cellPhoneLiveData?.value as InputModel?
                updateRegistration(4, cellPhoneValue)
                // State and message are read together because applyInputState takes both. A change
                // to either property (0x400000 or 0x800000) refreshes both.
                if (dirtyFlags and 0x80c04018L != 0L && cellPhoneValue != null) {
                    cellPhoneState = cellPhoneValue.state
                    cellPhoneMessage = cellPhoneValue.message
                }
                if (dirtyFlags and 0x81004018L != 0L && cellPhoneValue != null) {
                    cellPhoneData = cellPhoneValue.data
                }
            }
            if (dirtyFlags and 0x80004000L != 0L && viewModel != null) {
                var holder = clickListenerHolder
                if (holder == null) {
                    // The holder is built once; later passes only change its target.
                    holder = ViewClickListener(4)
                    clickListenerHolder = holder
                }
                holder.target = viewModel
                clickListener = holder
                titleBar = viewModel.titleBar
            }
            if (dirtyFlags and 0x80384022L != 0L) {
                val birthdateLiveData = viewModel?.birthdateInput
                updateLiveDataRegistration(5, birthdateLiveData)
                val birthdateValue = birthdateLiveData?.value as InputModel?
                updateRegistration(1, birthdateValue)
                if (dirtyFlags and 0x80184022L != 0L && birthdateValue != null) {
                    birthdateState = birthdateValue.state
                    birthdateMessage = birthdateValue.message
                }
                if (dirtyFlags and 0x80204022L != 0L && birthdateValue != null) {
                    birthdateData = birthdateValue.data
                }
            }
            if (dirtyFlags and 0x80004080L != 0L) {
                val phoneValidLiveData = viewModel?.phoneValidLiveData
                updateLiveDataRegistration(7, phoneValidLiveData)
                phoneValid = ViewDataBinding.safeUnbox(phoneValidLiveData?.value as Boolean?)
            }
            // Example: a name data change sets 0x40000000. That matches 0xf0005100 and the data
            // mask 0xc0005100 but not 0xb0005100, so only bindInputText runs for nameInput.
            if (dirtyFlags and 0xf0005100L != 0L) {
                val nameLiveData = viewModel?.nameInput
                updateLiveDataRegistration(8, nameLiveData)
                val nameValue = nameLiveData?.value as InputModel?
                updateRegistration(12, nameValue)
                if (dirtyFlags and 0xb0005100L != 0L && nameValue != null) {
                    nameState = nameValue.state
                    nameMessage = nameValue.message
                }
                if (dirtyFlags and 0xc0005100L != 0L && nameValue != null) {
                    nameData = nameValue.data
                }
            }
            if (dirtyFlags and 0x80004800L != 0L) {
                val countryLiveData = viewModel?.countryLiveData
                updateLiveDataRegistration(11, countryLiveData)
                // With no LiveData, countryValue stays null and the text is set to null.
                if (countryLiveData != null) {
                    countryValue = countryLiveData.value as String?
                }
            }
            if (dirtyFlags and 0x8e006200L != 0L) {
                val emailLiveData = viewModel?.emailInput
                updateLiveDataRegistration(13, emailLiveData)
                val emailValue = emailLiveData?.value as InputModel?
                updateRegistration(9, emailValue)
                if (dirtyFlags and 0x86006200L != 0L && emailValue != null) {
                    emailState = emailValue.state
                    emailMessage = emailValue.message
                }
                if (dirtyFlags and 0x88006200L != 0L && emailValue != null) {
                    emailData = emailValue.data
                }
            }
        }
        // From here on the views are written. Each guard repeats the mask used when its values
        // were read, so no view gets a value that was not computed in this pass.
        if (dirtyFlags and 0x80004080L != 0L) {
            saveButton.isEnabled = phoneValid
            submitText.isEnabled = phoneValid
        }
        // 0x80000000 is only set by invalidateAll(), so these run on the first binding
        if (dirtyFlags and 0x80000000L != 0L) {
            saveButton.bindClickWithLoginCheck(clickListener1, null, null)
            submitButton.bindClickWithLoginCheck(clickListener2, null, null)
            // The recaptcha include gets a fixed action type once, on a full rebind only.
            actionBinding.setRecaptchaType(RecaptchaActionType.ACTION_MODIFY_PROFILE)
            // The resource is looked up once per full rebind, not on every change.
            submitText.setText(
                submitText.resources.getString(2132018277)
            )
        }
        // The 0x4 bit comes from mergedLiveData, which also drives termsText.
        if (dirtyFlags and 0x80004004L != 0L) {
            submitButton.isEnabled = formValid
            termsText.isEnabled = formValid
        }
        if (dirtyFlags and 0x80004000L != 0L) {
            // The country text opens through the shared holder, whose target is the current view
            // model.
            countryText.setOnClickListener(clickListener)
            appBar.setTitleBar(titleBar)
        }
        if (dirtyFlags and 0x80004800L != 0L) {
            countryText.setText(countryValue)
        }
        if (dirtyFlags and 0x80204022L != 0L) {
            // bindInputText writes the text with the shared change listener. applyInputState,
            // below, writes the filter state and message. Each has its own mask, so one can run
            // without the other.
            bindInputText(birthdateInput, birthdateData, inputChangeListener)
        }
        if (dirtyFlags and 0x80184022L != 0L) {
            applyInputState(birthdateInput, birthdateState, birthdateMessage)
        }
        if (dirtyFlags and 0x88006200L != 0L) {
            bindInputText(emailInput, emailData, inputChangeListener)
        }
        if (dirtyFlags and 0x86006200L != 0L) {
            applyInputState(emailInput, emailState, emailMessage)
        }
        if (dirtyFlags and 0xc0005100L != 0L) {
            bindInputText(nameInput, nameData, inputChangeListener)
        }
        if (dirtyFlags and 0xb0005100L != 0L) {
            applyInputState(nameInput, nameState, nameMessage)
        }
        if (dirtyFlags and 0x81004018L != 0L) {
            bindInputText(cellPhoneInput, cellPhoneData, inputChangeListener)
        }
        if (dirtyFlags and 0x80c04018L != 0L) {
            applyInputState(cellPhoneInput, cellPhoneState, cellPhoneMessage)
        }
        // Passes even a null form model on, so the include always sees the current value.
        if (dirtyFlags and 0x80020000L != 0L) {
            actionBinding.setViewModel(formModel)
        }
        if (dirtyFlags and 0x80044041L != 0L) {
            val group = selectionGroup
            // preselect the button that matches the stored value
            if (sexData == "MALE") {
                group.findViewById<SelectionButton>(2131362668)?.isSelected = true
            } else if (sexData == "FEMALE") {
                group.findViewById<SelectionButton>(2131362667)?.isSelected = true
            }
            // Re-set on every matching pass, so the group always reports to the current view
            // model's listener.
            group.setOnToggleChangeListener(sexChangeListener)
        }
        // The includes run after this binding has pushed their variables, so they see this pass's
        // title bar and form model.
        executeBindingsOn(appBar)
        executeBindingsOn(actionBinding)
    }

    /**
     * Checks this binding's bits under the lock first, then asks each include.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (appBar.hasPendingBindings()) {
            return true
        }
        if (actionBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the bits with 0x80000000 alone. That bit is in every mask in executeBindings, so
     * the next pass redoes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80000000L
        }
        appBar.invalidateAll()
        actionBinding.invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Sized to the 18 slots that mapBindings fills.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The layout at slot 1 includes appbar_my into slot 13, which init reads as appBar.
            sIncludes.setIncludes(
                1,
                arrayOf("appbar_my"),
                intArrayOf(13),
                intArrayOf(R.layout.appbar_my)
            )
            // The layout at slot 2 includes layout_phone_edittext into slot 14, which is passed to
            // FormBinding as the recaptcha include.
            sIncludes.setIncludes(
                2,
                arrayOf("layout_phone_edittext"),
                intArrayOf(14),
                intArrayOf(R.layout.layout_phone_edittext)
            )
            // Views found by id, not by tag, go into slots 15 to 17; slot 15 is passed to
            // FormBinding as the ScrollView.
            sViewsWithIds.put(R.id.container, 15)
            sViewsWithIds.put(R.id.orange_background, 16)
            sViewsWithIds.put(R.id.action_text, 17)
        }
    }
}
