/*
 * Holds the form state for a profile edit screen. On creation it loads the current profile into
 * memberTemplateFlow, and it keeps the id, sex, password and email as state flows. onTextChanged
 * and onFocusChanged, dispatched by view id, update the password and email field states. combine
 * turns those states into the submitStateFlow and submitState flags. Back presses from the title
 * bar and profile-load errors leave as shared-flow events.
 */
package jalvitro.mobile.ui.screen.my.updateinfo.kr

import usecase.RequestPatchProfilesUseCase
import usecase.RequestProfilesUseCase
import usecase.RequestValidateUseCase
import app.imagepicker.InputValidators
import resource.ResourceManager
import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.members.Profiles
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import form.InputFieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.usecase.GetServiceSummaryUseCase

class UserInfoUpdateViewModel(
    private val appContext: Context,
    private val resourceManager: ResourceManager,
    private val requestProfileUseCase: RequestProfilesUseCase,
    private val requestValidateUseCase: RequestValidateUseCase,
    private val requestPatchProfilesUseCase: RequestPatchProfilesUseCase,
    private val getServiceSummaryUseCase: GetServiceSummaryUseCase
) : BaseViewModel() {

    //==============================================================================================
    // region UI 요소
    //==============================================================================================

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.text_userinfo))
        // The click only launches an emit on backEventFlow, which has no replay, so a back event
        // sent while nothing collects backEvent is dropped.
        setOnBackEvent {
            viewModelScope.launch { backEventFlow.emit(Unit) }
        }
    }

    // endregion
    //==============================================================================================
    // region 변수 화면 반영
    //==============================================================================================

    val memberTemplateFlow = MutableStateFlow<MemberTemplate?>(null)

    val profileRequestFlow =
        MutableStateFlow<Profiles.RQ?>(Profiles.RQ())
    val profileRequestState = profileRequestFlow.asStateFlow()

    // endregion
    //==============================================================================================
    // region 아이디
    //==============================================================================================

    val idFlow = MutableStateFlow<String?>(null)
    val idState = idFlow.asStateFlow()
    /**
     * Maps a null id to an empty string. Because it is started eagerly in viewModelScope, it holds
     * "" at first and keeps following idFlow for the ViewModel's lifetime.
     */
    val idCheckState = idFlow.map {
        it.orEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    // endregion
    //==============================================================================================
    // region 회원 정보
    //==============================================================================================

    //회원 성별
    val sexFlow = MutableStateFlow(MemberSexType.NONE)

    val sexState = sexFlow.asStateFlow()

    //회원 비밀번호
    val passwordFlow =
        MutableStateFlow(InputFieldState(labelText = resourceManager.getString(R.string.text_password)))
    /**
     * onTextChanged sets the state to whether InputValidators accepts the typed password, and
     * submitState requires that state to be true.
     */
    val passwordState = passwordFlow.asStateFlow()

    val backEventFlow = MutableSharedFlow<Unit>()
    val backEvent = backEventFlow

    //회원 이메일
    val emailFlow =
        MutableStateFlow(InputFieldState(labelText = resourceManager.getString(R.string.text_optional_email)))
    val emailState = emailFlow.asStateFlow()

    val messageFlow = MutableSharedFlow<String>()
    val message = messageFlow

    // endregion
    //==============================================================================================
    // region 버튼 상태 변경
    //==============================================================================================

    // 입력 체크
    val submitStateFlow = combine(memberTemplateFlow, emailState) { template, email ->
        when (template) {
            // Needs only a loaded profile and a valid email. For example, with the template loaded
            // and the email left empty this gives true, since onTextChanged treats an empty email
            // as valid.
            null -> false

            else -> email.state
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Recomputes whenever any of the five flows emits. It is true only when the profile is loaded,
     * the id is non-empty, a sex other than NONE is chosen, and both password and email report a
     * true state. For example, a blank id keeps it false even with a valid password.
     */
    val submitState = combine(memberTemplateFlow, idState, sexState, passwordState, emailState) {
            template, id, sex, password, email ->

        when (template) {
            null -> false

            else -> {
                !id.isNullOrEmpty() && sex != MemberSexType.NONE && password.state && email.state
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val eventFlow = MutableSharedFlow<String>()
    val eventFlowReadOnly = eventFlow.asSharedFlow()

    // endregion
    //==============================================================================================
    // region Toast
    //==============================================================================================

    private val toastFlow = MutableSharedFlow<String>()
    val toastFlowReadOnly = toastFlow.asSharedFlow()

    // endregion
    //==============================================================================================
    // region 이벤트 감시
    //==============================================================================================

    init {
        viewModelScope.launch {
            // Each success replaces the template, which re-evaluates both submit flags. A failure
            // with a null message sends the text "null", because toString is applied to the
            // nullable message.
            requestProfileUseCase().collect {
                it.onSuccess { template ->
                    memberTemplateFlow.value = template
                }.onFailure { error ->
                    eventFlow.emit(error.message.toString())
                }
            }
        }
    }

    // endregion
    //==============================================================================================
    // region binding 처리
    //==============================================================================================

    fun onTextChanged(
        @IdRes id: Int,
        s: CharSequence
    ) {
        val value = s.toString()
        val k = resourceManager
        when (id) {
            //비밀번호
            R.id.editTextPassword -> {
                // A password that isValidPassword rejects swaps the label to the
                // text_input_password prompt, sets labelError and sets state to false. A password
                // it accepts restores the plain label and clears the error.
                val isStrongPassword = InputValidators.isValidPassword(value)
                passwordFlow.update {
                    val text = k.getString(if (isStrongPassword) R.string.text_password else R.string.text_input_password)
                    it.copy(labelText = text, inputText = value, labelError = !isStrongPassword, state = isStrongPassword)
                }
            }

            //이메일
            R.id.editTextEmail -> emailFlow.update {
                // The email label never shows an error here. An empty field counts as valid, and
                // any other value must pass isValidEmail.
                it.copy(labelText = k.getString(R.string.text_optional_email),
                    inputText = value, labelError = false,
                    state = value.isEmpty() || InputValidators.isValidEmail(value))
            }

            else -> Unit
        }
    }

    fun onFocusChanged(
        view: View,
        hasFocus: Boolean,
    ) = when (view.id) {

        // Only the focus flag changes, so the text, label and validity keep whatever onTextChanged
        // last set. Views other than these two fields are ignored.
        R.id.editTextPassword -> passwordFlow.update {
            it.copy(isFocused = hasFocus)
        }

        R.id.editTextEmail -> emailFlow.update {
            it.copy(isFocused = hasFocus)
        }

        else -> Unit
    }

    // endregion
}
