/*
 * Checks an emailed verification code against the server. The recovery type, email and entered
 * code are read from the view model's flows, sent through the check-email use case, and the reply
 * is turned into an EmailCheck.RS. A confirmed result starts EmitResultCollector; any other
 * outcome ends in a one-button dialog.
 */
package app.login.find

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.verify.EmailCheck
import kotlinx.coroutines.launch

class EmailCheckAction(private val viewModel: FindViewModel) {
    /** The form PhoneSignupBinding constructs (the decompiled lambda's unused continuation slot). */
    constructor(viewModel: FindViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    suspend operator fun invoke() {
        val type = viewModel.recoverEnabled.value.name
        val email = viewModel.emailInputFlow.value.value
        val authCode = viewModel.phoneInputFlowAlt.value.value
        val param = EmailCheck.RQ(type, email, authCode)

        val checkEmailCodeRes = viewModel.checkEmailCodeUseCase.value.checkEmailCode(param)

        // A 200 reply uses the body, and any other code parses the error body with Gson. An
        // exception in either path, or an absent body, leaves entity null, which leads to the
        // dialog showing the HTTP message.
        val entity =
            runCatching {
                if (checkEmailCodeRes.code() == 200) {
                    checkEmailCodeRes.body()
                } else {
                    Gson().fromJson(
                        checkEmailCodeRes.errorBody()?.string(),
                        EmailCheck.RS::class.java
                    )
                }
            }.getOrNull()

        entity?.let { rs ->
            if (rs.isSuccess && rs.payload.result) {
                // Launched in viewModelScope, so invoke returns without waiting for the collector.
                viewModel.viewModelScope.launch { EmitResultCollector(viewModel)() }
            } else {
                viewModel.showOneButtonDialog(
                    message = rs.message,
                    onConfirm = FindDialogCallback(viewModel, 0)
                )
            }
        } ?: viewModel.showOneButtonDialog(
            message = checkEmailCodeRes.message(),
            onConfirm = FindDialogCallback(viewModel, 1)
        )
    }
}
