package loginevents

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.remoteconfig.RemoteConfigReaderKt
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.form.FormState
import resetpw.flow.ValidateInputsLambda
import jalvitro.mobile.ui.screen.login.start.StartProvider

class SystemLogInViewModel(
    savedStateHandle: SavedStateHandle,
    appContext: Context,
    val resManager: LocalizedStringResolver,

    val remoteConfigsManager: RemoteConfigReaderKt,
) : AppViewModel() {

    /**
     * Null when the saved state holds no SignUpKey; the join handler then passes null on.
     */
    val signUpBundle: SignUpBundleModel? = savedStateHandle.get<SignUpBundleModel>("SignUpKey")
    val idFieldState = MutableStateFlow(FormState(resManager.getString(R.string.pre2_label_id)))
    val idFieldStateFlow: StateFlow<FormState> = idFieldState.asStateFlow()

    val pwFieldState = MutableStateFlow(FormState(resManager.getString(R.string.pre2_label_pw)))
    val pwFieldStateFlow: StateFlow<FormState> = pwFieldState.asStateFlow()
    val buttonEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val buttonEnabledStateFlow =
        buttonEnabledState.asStateFlow()


    /**
     * Eager sharing collects from creation, so the value is current before any UI subscribes; it
     * starts as false.
     */
    val uiStateFlow = combine(
        idFieldStateFlow, pwFieldStateFlow, ValidateInputsLambda(3)
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * No replay: events emitted while nothing collects are lost and are not redelivered to later
     * collectors.
     */
    val idFindEvents = MutableSharedFlow<Boolean>()
    val idFindEventFlow = idFindEvents.asSharedFlow()

    /**
     * Carries the action id and arguments for id find, password find and join navigation alike.
     */
    val pwFindEvents = MutableSharedFlow<Pair<Int, Bundle?>>()
    val pwFindEventFlow = pwFindEvents

    val joinEvents = MutableSharedFlow<Unit>()
    val joinEventFlow = joinEvents.asSharedFlow()

    /**
     * Focus changes on other views leave both field states untouched.
     */
    fun onFocusChanged(focusView: View, isFocused: Boolean) = when (focusView.id) {
        R.id.etID -> idFieldState.update { it.copy(isFocused = isFocused) }
        R.id.etPW -> pwFieldState.update { it.copy(isFocused = isFocused) }
        else -> Unit
    }

    fun onTextChanged(id: Int, text: CharSequence) {

        // Other ids are ignored; the text is copied to a String so the state keeps no live editor
        // text.
        // PasscodeLoginBinding passes its fields' ids as the numbers 0x7f0a0334 (id) and 0x7f0a033a
        // (password), pinned as passcode_login_on_text_changed and inputName.
        when (id) {
            R.id.passcode_login_on_text_changed -> {
                idFieldState.update { it.copy(text = text.toString()) }

            }
            R.id.inputName ->{
                pwFieldState.update { it.copy(text = text.toString()) }
            }
        }
    }


    /**
     * Sign-in requests by provider; SystemLogInFragment hands each to SocialLoginViewModel's
     * matching call. No evidence beyond SystemLogInFragment for what emits here.
     */
    val loginEvent = MutableSharedFlow<StartProvider>()

    /** Any emission wipes the entered password (SystemLogInEventHandler kind 1). */
    val passwordClear = MutableSharedFlow<Unit>()

    /**
     * true hides the keyboard (SystemLogInEventHandler kind 2 reads Booleans): the log-in button's
     * first emission ([ButtonStateEmitter] sends true on [idFindEvents], then Unit on [joinEvents]).
     */
    val keyboardHide: MutableSharedFlow<Boolean> get() = idFindEvents

    /** Any emission sends the screen home. No evidence beyond SystemLogInFragment. */
    val navigation = MutableSharedFlow<Unit>()

    /** Any emission shows the login-success message. No evidence beyond SystemLogInFragment. */
    val loginResult = MutableSharedFlow<Unit>()

    /**
     * Password visibility for SystemLogInEventHandler kind 0 (RepeatOnStartedLoginEvents): the
     * toggle state the layout's eye icon flips ([buttonEnabledState]).
     */
    val loginEvents: StateFlow<Boolean> get() = buttonEnabledStateFlow

    /**
     * Navigation requests (action id, arguments) for SystemLogInEventHandler's navigate branch
     * (RepeatOnStartedNavigation): the id find, password find and join events of [pwFindEvents].
     */
    val navigationEvents: MutableSharedFlow<Pair<Int, Bundle?>> get() = pwFindEvents
}
