/*
 * Binds a member-profile edit layout to a MemberEditViewModel using a dirty-bit scheme from the
 * data binding library. mapBindings fills a 28-slot view array, which the constructor casts into
 * the views handed to RegistrationFormBinding. setVariable, onFieldChange and invalidateAll only
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * and pushes only the affected StateFlow values into the views. Listener objects built in init
 * carry small integer ids and route view events back into onFocusChange, handleClick,
 * onTextChanged and selectOption, which forward them to the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.binding.adapters.CardBindingAdapters.bindClickWithLoginCheck
import app.binding.adapters.CardBindingAdapters.setVisibleOrGone
import listener.CheckChangeListener
import listener.CheckedChangeCallback
import callback.ClickHandler
import callback.ClickListener
import callback.FocusBinding
import callback.FocusListener
import callback.TextChangeListener
import app.explore.MainRootViewModel
import app.form.FormState
import app.binding.form.FormBindingAdapters.setComponentText
import app.common.ViewModelClickListener
import app.main.MainViewModel
import app.member.edit.loadMemberCoroutine
import app.member.edit.MemberEditViewModel
import app.member.edit.observeProfileCoroutine
import app.member.edit.profileIdValidateCoroutine
import callback.TextChangeWatcher as TextWatcherCallback
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.core.setText
import app.core.setTextChangeListener
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.model.component.TitleBarModel

/**
 * Each bindings index must match the slot mapBindings assigns to that view. Slot 15 holds the
 * included app bar binding, and slots 21, 24 and 25 come from the VIEWS_WITH_IDS entries in the
 * companion object.
 */
class MemberProfileEditBinding private constructor(bindingComponent: DataBindingComponent?,
                                                   view: View,
                                                   bindings: Array<Any?>) : RegistrationFormBinding(bindingComponent, view, bindings[13] as Button
        , bindings[14] as Button
        , bindings[8] as AppCompatEditText
        , bindings[6] as AppCompatTextView
        , bindings[11] as AppCompatEditText
        , bindings[9] as AppCompatImageView
        , bindings[12] as AppCompatImageView
        , bindings[15] as AppbarMyBinding
        , bindings[24] as AppCompatRadioButton
        , bindings[25] as AppCompatRadioButton
        , bindings[5] as RadioGroup
        , bindings[2] as AppCompatTextView
        , bindings[4] as Button
        , bindings[7] as AppCompatTextView
        , bindings[1] as AppCompatTextView
        , bindings[10] as AppCompatTextView
        , bindings[3] as AppCompatTextView
        , bindings[21] as View
), ClickHandler, FocusBinding, TextChangeListener, CheckedChangeCallback {
    // 직접 객체 및 필드 선언
    var mDirtyFlags: Long = -1L
    /**
     * Created on the first executeBindings pass that has a view model and then kept, so one
     * listener instance is reused and only its target is swapped.
     */
    var clickHandler: ViewModelClickListener? = null
    /**
     * Each listener carries the id its callback passes back to this binding. Ids 7, 8 and 1 reach
     * handleClick, 3 and 5 reach onFocusChange, and 4 and 6 reach onTextChanged. Id 2 goes with
     * the listener set on genderGroup.
     */
    val focusCallback: ClickListener
    val focusListener: FocusListener
    val clickCallback: ClickListener
    val textWatcher: TextWatcherCallback
    /**
     * The Y-suffixed focus listener and text watcher are attached to emailInput; the unsuffixed
     * ones are attached to nameInput.
     */
    val focusListenerY: FocusListener
    val checkCallback: ClickListener
    val textWatcherY: TextWatcherCallback
    val checkedChangeListener: CheckChangeListener

    /**
     * mapBindings walks the inflated view tree once and returns the slot array that the primary
     * constructor casts from.
     */
    constructor(bindingComponent: DataBindingComponent?, view:View)
            : this(bindingComponent, view, mapBindings(bindingComponent, view))

    init {
        cancelButton.setTag(null)
        confirmButton.setTag(null)
        nameInput.setTag(null)
        nameLabel.setTag(null)
        emailInput.setTag(null)
        avatarImage.setTag(null)
        clearImage.setTag(null)
        // Registers the included app bar binding under this parent, so it is rebound as part of
        // this binding.
        appbarMy?.let { setContainedBinding(it) }
        val root = bindings[0] as ConstraintLayout
        root.setTag(null)
        genderGroup.setTag(null)
        genderLabel.setTag(null)
        submitButton.setTag(null)
        errorText.setTag(null)
        helpText.setTag(null)
        termsText.setTag(null)
        footerText.setTag(null)
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(view)
        // These vals are assigned before invalidateAll, so they exist when the first full pass
        // attaches them to the views.
        focusCallback = ClickListener(this, 7)
        focusListener = FocusListener(this, 3)
        clickCallback = ClickListener(this, 8)
        textWatcher = TextWatcherCallback(this, 4)
        focusListenerY = FocusListener(this, 5)
        checkCallback = ClickListener(this, 1)
        textWatcherY = TextWatcherCallback(this, 6)
        checkedChangeListener = CheckChangeListener(this, 2)
        // Forces the first bind: invalidateAll() sets 0x400, and every mask in executeBindings() includes it.
        invalidateAll()
    }

    companion object {
        /**
         * The size 28 matches the slot count passed to mapBindings. The include table says layout
         * index 0 embeds one layout tagged appbar_my, and its binding goes into slot 15.
         */
        private val INCLUDES: androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(28)
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        init {
            INCLUDES.setIncludes(0, arrayOf("appbar_my"), intArrayOf(15), intArrayOf(2131558436)
            )
            // Views that have ids but no binding expression get fixed slots 16 to 27, so
            // mapBindings can still place them in the array.
            VIEWS_WITH_IDS.put(R.id.gender_icon, 16)
            VIEWS_WITH_IDS.put(R.id.line_top, 17)
            VIEWS_WITH_IDS.put(R.id.line_bottom, 18)
            VIEWS_WITH_IDS.put(R.id.arrow_go, 19)
            VIEWS_WITH_IDS.put(R.id.line_divider, 20)
            VIEWS_WITH_IDS.put(R.id.space, 21)
            VIEWS_WITH_IDS.put(R.id.gender_male_icon, 22)
            VIEWS_WITH_IDS.put(R.id.gender_male_label, 23)
            VIEWS_WITH_IDS.put(R.id.gender_female_icon, 24)
            VIEWS_WITH_IDS.put(R.id.gender_female_label, 25)
            VIEWS_WITH_IDS.put(R.id.gender_label, 26)
            VIEWS_WITH_IDS.put(R.id.consent_checkbox, 27)
        }

        @JvmStatic
        private fun mapBindings(component: DataBindingComponent?,
                                view:View): Array<Any?> {
            return androidx.databinding.ViewDataBinding.mapBindings(component, view, 28, INCLUDES, VIEWS_WITH_IDS)
        }
    }

    /**
     * Returns true for the three variable ids it recognizes and false for any other id, so the
     * caller can tell whether the variable belongs to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when {
            // Sets bit 0x80. Every read and update mask in executeBindings except the
            // listener-only 0x400 check includes that bit, so a new view model re-reads and
            // re-registers all flows.
            variableId == 53 -> {
                viewModel = variable as MemberEditViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                notifyPropertyChanged(53)
                requestRebind()
            }
            // Ids 49 and 67 are accepted and report true, but the value is neither stored nor
            // marked dirty.
            variableId == 49 -> (variable as MainViewModel?)?.also {}
            variableId == 67 -> (variable as MainRootViewModel?)?.also {}
            else -> variableSet = false
        }
        return variableSet
    }

    // 라이프사이클 소유자 등록 이벤트 콜백
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        // Passes the owner on to the included app bar, so its lifecycle-aware observation follows
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner)
        appbarMy.setLifecycleOwner(lifecycleOwner)
    }

    // 대기 중인 바인딩 여부 확인
    override fun hasPendingBindings(): Boolean {
        // Pending means either this binding has unprocessed bits or the included app bar still has
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (appbarMy.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so only the full-rebind bit remains. Because 0x400 is in
            // every mask, every block in executeBindings() still runs.
            mDirtyFlags = 0x400L
        }
        // The included binding is invalidated as well; executeBindingsOn at the end of
        // executeBindings runs its pass.
        appbarMy.invalidateAll()
        requestRebind()
    }

    /**
     * Called when a registered observable emits. localFieldId is the slot given to
     * updateStateFlowRegistration, and each handler sets one bit and returns true only for fieldId
     * 0. Slot 2 sets 0x4 and slot 3 sets 0x8. executeBindings treats those bits as the
     * nameFieldFlow and emailFieldFlow bits, because it registers those flows at slots 2 and 3.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelProfileRequest(`object` as StateFlow<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelSubmitEnabled(`object` as StateFlow<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelCountryCode(`object` as StateFlow<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelNameFieldFlow(`object` as StateFlow<*>?, fieldId)
            }
            4 -> {
                return onChangeMyBInfo(`object` as AppbarMyBinding?, fieldId)
            }
            5 -> {
                return onChangeViewModelFormValid(`object` as StateFlow<*>?, fieldId)
            }
            6 -> {
                return onChangeViewModelCountryCodeText(`object` as StateFlow<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x1 reruns the profileRequest read and the genderLabel, helpText and footerText text
     * updates.
     */
    private fun onChangeViewModelProfileRequest(ObservableField: StateFlow<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 reruns the submitEnabled read, which sets cancelButton's enabled state.
     */
    private fun onChangeViewModelSubmitEnabled(ObservableField: StateFlow<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 reruns the nameFieldFlow read, which drives clearImage's visibility and termsText.
     */
    private fun onChangeViewModelCountryCode(ObservableField: StateFlow<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 reruns the emailFieldFlow read, which drives avatarImage's visibility and errorText.
     */
    private fun onChangeViewModelNameFieldFlow(ObservableField: StateFlow<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Records a change reported by the included app bar binding as bit 0x10.
     */
    private fun onChangeMyBInfo(AppBarBinding: AppbarMyBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 reruns the formValid read, which sets confirmButton's enabled state.
     */
    private fun onChangeViewModelFormValid(ObservableField: StateFlow<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 reruns the countryCodeText read, which sets nameLabel's text.
     */
    private fun onChangeViewModelCountryCodeText(ObservableField: StateFlow<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    // ViewModel 값을 읽어 View에 바인딩
    override fun executeBindings() {
        var flag: Long
        synchronized(this) { // 변경 플래그 확보 및 초기화
            // Clearing inside the lock means a flow that emits during this pass sets a fresh bit
            // and triggers another pass, rather than being lost.
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: MemberEditViewModel? = this.viewModel // 뷰모델 정보 체크
        var viewModelSubmitEnabledBoolean = false
        var viewModelNameFieldFlowValue: FormState? = null
        var viewModelNameFieldFlowBoolean = false
        var vmListener: ViewModelClickListener? = null
        var viewModelTitleBar: TitleBarModel? = null
        var viewModelEmailFieldFlowValue: FormState? = null
        var viewModelEmailFieldFlowBoolean = false
        var viewModelFormValidBoolean = false
        var viewModelCountryCodeText: String? = null
        var viewModelBirthdate: String? = null
        var name: String? = null
        var viewModelCellPhone: String? = null
        // 0x4ef is the union of the read masks below, so this whole section is skipped when none
        // of their bits is set. Example: with flag 0x2 the test passes, only the 0x482 read runs,
        // and among the view updates only cancelButton.setEnabled runs.
        if ((flag and 0x4efL) != 0L) {
            if ((flag and 0x481L) != 0L) { // profileRequest 정보 체크
                val viewModelProfileRequest = viewModel?.profileRequest
                // Registering at slot 0 replaces whatever flow was observed there with the current
                // view model's flow. Later emissions then reach onFieldChange with localFieldId 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelProfileRequest)
                val viewModelProfileRequestValue = if (viewModelProfileRequest != null) {
                    viewModelProfileRequest.value as Profiles.RQ?
                } else {
                    null
                }
                // A null view model, flow or request leaves all three strings null, and the 0x481
                // update below writes those nulls into the views.
                if (viewModelProfileRequestValue != null) {
                    viewModelBirthdate = viewModelProfileRequestValue.birthdate
                    name = viewModelProfileRequestValue.name
                    viewModelCellPhone = viewModelProfileRequestValue.cellPhone
                }
            }
            if ((flag and 0x482L) != 0L) { // submitEnabled 정보 체크
                val viewModelSubmitEnabled = viewModel?.submitEnabled
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSubmitEnabled)
                // safeUnbox turns a missing value into false, so with no view model cancelButton
                // is disabled.
                viewModelSubmitEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(if (viewModelSubmitEnabled != null) {
                    viewModelSubmitEnabled.value as Boolean?
                } else {
                    null
                })
            }
            if ((flag and 0x484L) != 0L) { // viewModel.nameFieldFlow 정보 체크
                val viewModelNameFieldFlow = viewModel?.nameFieldFlow
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelNameFieldFlow)
                viewModelNameFieldFlowValue = if (viewModelNameFieldFlow != null) {
                    viewModelNameFieldFlow.value as FormState?
                } else {
                    null
                }
                if (viewModelNameFieldFlowValue != null) {
                    viewModelNameFieldFlowBoolean = viewModelNameFieldFlowValue.iconVisible
                }
            }
            if ((flag and 0x480L) != 0L && viewModel != null) { // viewModel.titleBar 정보 체크
                // 리스너에 ViewModel 객체 등록
                vmListener = clickHandler ?: ViewModelClickListener(6)
                    .also { clickHandler = it }
                // The target is reassigned whenever the 0x480 bits are set, so the reused listener
                // calls the view model currently bound.
                vmListener.target = viewModel
                viewModelTitleBar = viewModel.titleBar
            }
            if ((flag and 0x488L) != 0L) { // viewModel.emailFieldFlow 정보 체크
                val viewModelEmailFieldFlow = viewModel?.emailFieldFlow
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelEmailFieldFlow)
                viewModelEmailFieldFlowValue = if (viewModelEmailFieldFlow != null) {
                    viewModelEmailFieldFlow.value as FormState?
                } else {
                    null
                }
                if (viewModelEmailFieldFlowValue != null) {
                    viewModelEmailFieldFlowBoolean = viewModelEmailFieldFlowValue.iconVisible
                }
            }
            if ((flag and 0x4a0L) != 0L) { // formValid 정보 체크
                val viewModelFormValid = viewModel?.formValid
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelFormValid)
                // As with submitEnabled, a missing formValid value unboxes to false and
                // confirmButton is disabled.
                viewModelFormValidBoolean = androidx.databinding.ViewDataBinding.safeUnbox(if (viewModelFormValid != null) {
                    viewModelFormValid.value as Boolean?
                } else {
                    null
                })
            }
            if ((flag and 0x4c0L) != 0L) { // countryCodeText 정보 체크
                val viewModelCountryCodeTextFlow = viewModel?.countryCodeText
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelCountryCodeTextFlow)
                viewModelCountryCodeText = if (viewModelCountryCodeTextFlow != null) {
                    viewModelCountryCodeTextFlow.value as String?
                } else {
                    null
                }
            }
        }
        if ((flag and 0x482L) != 0L) { // cancelButton 속성 Data Binding
            cancelButton.setEnabled(viewModelSubmitEnabledBoolean)
        }
        // The listeners are fixed objects that dispatch by id, so they are attached only on a full
        // pass (0x400) and not on per-field updates.
        if ((flag and 0x400L) != 0L) {
            bindClickWithLoginCheck(cancelButton, focusCallback, null, null)
            bindClickWithLoginCheck(confirmButton, clickCallback, null, null)
            nameInput.setOnFocusChangeListener(focusListener)
            setTextChangeListener(nameInput, textWatcher, null)
            emailInput.setOnFocusChangeListener(focusListenerY)
            setTextChangeListener(emailInput, textWatcherY, null)
            genderGroup.setOnCheckedChangeListener(checkedChangeListener)
            bindClickWithLoginCheck(submitButton, checkCallback, null, null)
        }

        if ((flag and 0x4a0L) != 0L) { // confirmButton 속성 Data Binding
            confirmButton.setEnabled(viewModelFormValidBoolean)
        }
        // When viewModel is null the 0x480 read was skipped. nameLabel then gets a null click
        // listener and the app bar gets a null title model.
        if ((flag and 0x480L) != 0L) { // nameLabel 클릭 리스너 및 appbarMy 타이틀바 바인딩
            nameLabel.setOnClickListener(vmListener)
            appbarMy.setTitleBarModel(viewModelTitleBar)
        }
        if ((flag and 0x4c0L) != 0L) { // nameLabel 텍스트 삽입 Data Binding
            setText(nameLabel, viewModelCountryCodeText)
        }
        // A null email FormState passes false for visibility and null content to these adapters.
        if ((flag and 0x488L) != 0L) { // avatarImage 속성 Data Binding
            setVisibleOrGone(avatarImage, viewModelEmailFieldFlowBoolean)
            setComponentText(errorText, viewModelEmailFieldFlowValue)

        }
        if ((flag and 0x484L) != 0L) { // clearImage 속성 Data Binding
            setVisibleOrGone(clearImage, viewModelNameFieldFlowBoolean)
            setComponentText(termsText, viewModelNameFieldFlowValue)

        }
        // All three texts come from the same profileRequest value read under mask 0x481.
        if ((flag and 0x481L) != 0L) { // genderLabel, helpText 속성 Data Binding
            setText(genderLabel, viewModelBirthdate)
            setText(helpText, name)
            setText(footerText, viewModelCellPhone)
        }
        // Runs the included app bar's own pending pass after this binding's views are set.
        executeBindingsOn(appbarMy)
    }

    /**
     * Ids 3 and 5 come from the focus listeners on nameInput and emailInput. Both forward the
     * focused view and its state to the same view model method, and nothing happens when no view
     * model is bound.
     */
    override fun onFocusChange(view: View, viewId: Int, hasFocus: Boolean) {
        when (viewId) {
            3 -> {
                viewModel?.setFieldFocus(view, hasFocus)
            }
            5 -> {
                viewModel?.setFieldFocus(view, hasFocus)
            }
        }
    }
    /**
     * Ids map to the buttons by the listeners built in init: 1 is submitButton, 7 is cancelButton
     * and 8 is confirmButton. Each case does nothing when no view model is bound.
     */
    override fun handleClick(someInt: Int, view: View) {
        when (someInt) {
            1 -> {
                viewModel?.let {
                    // The coroutine runs in the view model's scope, so it is tied to the view
                    // model's lifetime rather than the view's.
                    it.viewModelScope.launch {
                        it.observeProfileCoroutine() }
                }
            }
            7 -> {
                viewModel?.let {
                    it.viewModelScope.launch {
                        it.profileIdValidateCoroutine() }
                }
            }
            8 -> {
                viewModel?.let {
                    it.trackAttribution(AttributionKeys.MY_ChangeDomesticInfoButtonClick)
                    // The sex, emailFieldFlow and nameFieldFlow values are cast without a null
                    // check, so a null in any of them throws here, after the attribution call and
                    // before any coroutine starts. A null country code only leaves homeCountryCode
                    // null.
                    val default = it.profileRequestState.value
                    val domestic = it.countryCode.value as CountryCodeModel?
                    val countryCode = domestic?.countryCode
                    val gender = (it.sex.value as MemberSexType).name
                    val formState = it.emailFieldFlow.value as FormState
                    // The request's email is taken from emailFieldFlow's input and its profileId
                    // from nameFieldFlow's input (the profile id field).
                    val email = formState.input
                    val profileId = (it.nameFieldFlow.value as FormState).input
                    // Only gender, email, profileId and the home country are replaced; every other field
                    // keeps profileRequestState's current value.
                    val replace = default.copy(sex = gender, email = email, profileId = profileId, homeCountryCode = countryCode)
                    // The copied request is built on the click thread and then handed to the
                    // coroutine, so later changes to the flows do not alter it.
                    it.viewModelScope.launch {
                        it.loadMemberCoroutine(replace) }
                }
            }
        }
    }

    /**
     * Ids 4 and 6 come from the text watchers on nameInput and emailInput. The CharSequence
     * parameter named before carries the text, and each id passes its own fixed number to
     * onInputChanged.
     */
    override fun onTextChanged(someInt: Int, start: Int, before: CharSequence, count: Int, text: Int) {
        when (someInt) {
            4 -> {
                viewModel?.onInputChanged(2131362610, before)
            }
            6 -> {
                viewModel?.onInputChanged(2131362615, before)
            }
        }
    }

    /**
     * Returns at once when no view model is bound. Only the two radio ids listed below change
     * sexState; any other id leaves it unchanged.
     */
    override fun selectOption(viewId: Int) {
        val viewModel = this.viewModel ?: return
        val sexFlow = viewModel.sexState
        when (viewId) {
            // 값이 바뀔 때까지 compare-and-set 재시도
            2131363299 -> do {
                // The value is re-read on each try, so the loop ends once its write succeeds, and
                // the chosen sex replaces whatever value another writer set in between.
                val current = sexFlow.value
            } while (!sexFlow.compareAndSet(current, MemberSexType.FEMALE))
            2131363303 -> do {
                val current = sexFlow.value
            } while (!sexFlow.compareAndSet(current, MemberSexType.MALE))
        }
    }
}
