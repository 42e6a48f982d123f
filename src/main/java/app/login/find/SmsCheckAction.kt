/*
 * Verifies an SMS code. It sends the recovery type, country codes, phone number and entered code
 * to verifySms, then acts on the returned Result: it starts EmitResultCollector on success or
 * shows a one-button dialog on failure.
 */
package app.login.find

import androidx.lifecycle.viewModelScope
import analysis.error.AuthError2
import jalvitro.mobile.domain.model.network.verify.SmsCheck
import kotlinx.coroutines.launch

class SmsCheckAction(private val viewModel: FindViewModel) {
    /** The form PhoneSignupBinding constructs (the decompiled lambda's unused continuation slot). */
    constructor(viewModel: FindViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    suspend operator fun invoke() {
        val type = viewModel.recoverEnabled.value.name
        // Dashes are removed, so "010-1234-5678" is sent as "01012345678".
        val mobile = viewModel.phoneInputFlow.value.value.replace("-", "")
        val authCode = viewModel.phoneInputFlowAlt.value.value
        val countryCode = viewModel.countryFlow.value.countryCode
        val countryCallingCode = viewModel.countryFlow.value.countryCallingCode

        val param =
            SmsCheck.RQ(
                type = type,
                countryCode = countryCode,
                countryCallingCode = countryCallingCode,
                cellPhone = mobile,
                code = authCode
            )

        val result = viewModel.requestCheckSmsCodeUseCase.verifySms(param)

        if (result.isSuccess) {
            // Launched separately, so invoke does not wait for the collector.
            viewModel.viewModelScope.launch { EmitResultCollector(viewModel)() }
        }
        result.exceptionOrNull()?.let { exception ->
            val errorMessage = (exception as? AuthError2)?.details
            viewModel.showOneButtonDialog(
                message = errorMessage,
                onConfirm = FindDialogCallback(viewModel, 2)
            )
        }
    }
}
