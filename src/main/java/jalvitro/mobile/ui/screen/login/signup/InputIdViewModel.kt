/*
 * Holds the sign-up ID step's state: the sign-up bundle read from saved state, an ID field state
 * seeded with a resource string, and two event flows for ID errors and navigation. No code here
 * emits into those flows.
 */
package jalvitro.mobile.ui.screen.login.signup

import androidx.lifecycle.SavedStateHandle
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import app.form.FormState as InputFieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import resource.ResourceManager
import app.usecase.ValidateUseCase as ValidateInputUseCase

class InputIdViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceManager: ResourceManager,
    private val validateUseCase: ValidateInputUseCase,
): BaseViewModel() {
    /**
     * Unlike getStateFlow, this get has no default, so signUpBundle is null when "SignUpKey" is
     * absent.
     */
    val signUpBundle = savedStateHandle.get<SignUpBundleModel>("SignUpKey")

    val idState = MutableStateFlow(InputFieldState(resourceManager.getString(2132017522)))
    val idStateFlow = idState.asStateFlow()

    private val _idErrorState = MutableSharedFlow<Any?>()
    val idErrorFlow = _idErrorState.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Any?>()
    val navigationEventFlow = _navigationEvents.asSharedFlow()
}
