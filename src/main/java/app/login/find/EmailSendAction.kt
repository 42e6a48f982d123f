/*
 * Requests an email verification code for the find flow. toastEvents emits true before the call
 * and false after it, framing the request. The reply is read as in EmailCheckAction: the body on
 * 200, otherwise the Gson-parsed error body, and null on any failure. On success a message
 * resource is posted to Reporter and the two countdown states are loaded from the payload before
 * resetCountdowns runs. A rejected reply or a missing body shows a one-button dialog.
 */
package app.login.find

import jalvitro.mobile.R
import app.dialog.EventBus as Reporter
import app.dialog.Resource
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.verify.Email
import kotlinx.coroutines.flow.update

class EmailSendAction(private val viewModel: FindViewModel) {
    /** The form PhoneSignupBinding constructs (the decompiled lambda's unused continuation slot). */
    constructor(viewModel: FindViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    suspend operator fun invoke() {
        viewModel.toastEvents.emit(true)
        val parameter = if (viewModel.typeState.value == "id") {
            val mTo = Email.RQ.To(
                email = viewModel.emailInputFlow.value.value,
                id = viewModel.idInputFlow.value.value
            )
            Email.RQ(
                type = viewModel.recoverEnabled.value.name,
                to = mTo
            )
        } else {
            val mTo = Email.RQ.To(
                email = viewModel.emailInputFlow.value.value,
                id = viewModel.idInputFlow.value.value
            )
            Email.RQ(
                type = viewModel.recoverEnabled.value.name,
                to = mTo
            )
        }

        val emailSendRe = viewModel.sendEmailCodeUseCase.value.sendEmailCode(parameter)
        val entity = runCatching {
            if (emailSendRe.code() == 200) {
                emailSendRe.body()
            } else {
                Gson().fromJson(emailSendRe.errorBody()?.string(), Email.RS::class.java)
            }
        }.getOrNull()

        entity?.let { rs ->
            if (rs.isSuccess) {
                Reporter.post(
                    Resource(
                        R.string.request_auth_code_resend,
                        30.0f
                    )
                )
                // expiresInSeconds feeds resendSecondsState and retryAfterSeconds feeds
                // verifyCountState, and a null field becomes 0. For example, a payload with
                // expiresInSeconds = 180 and no retryAfterSeconds leaves 180 and 0.
                viewModel.resendSecondsState.update {
                    rs.payload.expiresInSeconds ?: 0
                }
                viewModel.verifyCountState.update {
                    rs.payload.retryAfterSeconds ?: 0
                }
                // Called only after both states hold the new values.
                viewModel.resetCountdowns()
            } else {
                viewModel.showOneButtonDialog(
                    message = rs.message,
                    onConfirm = FindDialogCallback(viewModel, 3)
                )
            }
        } ?: viewModel.showOneButtonDialog(
            message = emailSendRe.message(),
            onConfirm = FindDialogCallback(viewModel, 4)
        )

        viewModel.toastEvents.emit(false)
    }
}
