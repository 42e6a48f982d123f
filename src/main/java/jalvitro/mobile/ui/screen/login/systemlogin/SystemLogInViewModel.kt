/*
 * Holds the form state for two text fields, keyed to the view ids firstName_sy and lastName_sy.
 * The view calls onFocusChange and onTextChanged, which copy new focus or text into the matching
 * field's StateFlow. errorState combines both fields and is true while either text is null or
 * blank; for example, "Ana" with "  " gives true. The event flows are exposed here for collectors
 * to observe.
 */
package jalvitro.mobile.ui.screen.login.systemlogin

import android.content.Context
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.remoteconfig.RemoteConfigsManager
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.form.FormState as InputFieldState
import resource.ResourceManager

internal class SystemLogInViewModel(
    savedStateHandle: SavedStateHandle,
    appContext: Context,
    private val resManager: ResourceManager,
    private val remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel() {
    /**
     * Null when the saved state has no "SignUpKey" entry or its type doesn't match.
     */
    private val arguments = savedStateHandle.get<SignUpBundleModel>("SignUpKey")

    /**
     * Each field starts with a label string read from resManager once, at construction.
     */
    private val _firstField = MutableStateFlow(InputFieldState(resManager.getString(2132017522)))
    val firstField = _firstField.asStateFlow()

    private val _secondField = MutableStateFlow(InputFieldState(resManager.getString(2132017549)))
    val secondField = _secondField.asStateFlow()

    private val _loginEnabledState = MutableStateFlow(false)
    private val loginEnabled = _loginEnabledState.asStateFlow()

    // combined state of both input fields
    val errorState = combine(firstField, secondField) { first, second ->
        first.text.isNullOrBlank() || second.text.isNullOrBlank()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _actionEvents = MutableSharedFlow<Int>()
    val actionEvents = _actionEvents.asSharedFlow()
    val resultEvents = MutableSharedFlow<Int>()
    /**
     * Is the same flow object as resultEvents, so an emission through either name reaches
     * collectors of both.
     */
    val pendingEvents = resultEvents
    private val _navigationEvents = MutableSharedFlow<Int>()
    val navigationEvents = _navigationEvents.asSharedFlow()

    /**
     * Only the two known ids change state; focus changes from any other view are ignored.
     */
    fun onFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.firstName_sy -> _firstField.update { it.copy(isFocused = hasFocus) }
            R.id.lastName_sy -> _secondField.update { it.copy(isFocused = hasFocus) }
        }
    }

    fun onTextChanged(id: Int, s: CharSequence) {
        // Copying to a String stores a snapshot, so later edits to the CharSequence don't alter
        // the held state. Each update makes errorState recompute.
        val str = s.toString()
        when (id) {
            R.id.firstName_sy -> _firstField.update { it.copy(text = str) }
            R.id.lastName_sy -> _secondField.update { it.copy(text = str) }
        }
    }
}
