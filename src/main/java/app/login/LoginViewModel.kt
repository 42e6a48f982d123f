/*
 * Exposes two screen settings read from the SavedStateHandle: a background resource with a
 * fallback when the extra is missing, and the login type, which defaults to DEFAULT.
 */
package app.login

import androidx.lifecycle.SavedStateHandle
import app.dialog.LoginType
import app.ui.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel(savedStateHandle: SavedStateHandle) : AppViewModel() {
    /**
     * Read once at construction, so later changes to this handle entry do not reach the flow.
     */
    @JvmField
    val backgroundRes: StateFlow<Int> = MutableStateFlow(savedStateHandle.get<Int>("EXTRA_LOGIN_BACKGROUND_RES") ?: 2131231728)

    @JvmField
    val loginType: StateFlow<LoginType> = savedStateHandle.getStateFlow("EXTRA_LOGIN_TYPE", LoginType.DEFAULT)
}
