/*
 * Holds state for the sign-up ID step. That state is the incoming sign-up bundle, the ID form
 * state seeded with a localized label, and two shared flows. Helper coroutines emit into those
 * flows and the screen reads them through read-only views.
 */
package app.signup

import androidx.lifecycle.SavedStateHandle
import app.common.LocalizedStringResolver
import app.form.FormState
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.AppViewModel
import app.usecase.RawValidateUseCase

class SignUpIdViewModel  constructor(
    savedStateHandle: SavedStateHandle,
    val resourceManager: LocalizedStringResolver,
    val validateUseCase: RawValidateUseCase
):  AppViewModel() {

    /**
     * Null when the saved state has no entry under "SignUpKey".
     */
    val bundle = savedStateHandle.get<SignUpBundleModel>("SignUpKey")

    val formState = MutableStateFlow(
        FormState(
        resourceManager.getString(2132017595)))

    val formStateFlow = formState.asStateFlow()

    /**
     * A default MutableSharedFlow has no replay or buffer, so emit waits for every active
     * collector and drops the value when none is subscribed.
     */
    val eventFlow = MutableSharedFlow<Unit?>()
    val eventFlowReadOnly = eventFlow.asSharedFlow()
    val resendFlow = MutableSharedFlow<Int?>()
    val resendFlowReadOnly = resendFlow.asSharedFlow()

    // The ID screen's (InputIdFragment) calls.

    /** Puts the ID field back to its first state (empty, with the initial label). */
    fun initFormState() {
        formState.value = FormState(resourceManager.getString(2132017595))
    }
}
