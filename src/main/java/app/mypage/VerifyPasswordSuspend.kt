/*
 * Checks the current-password input against the server and reports the outcome. A 200 body, or an
 * error body parsed with Gson, is read like a validation result. SUCCESS with a true payload
 * reports true at once. Any other parsed body shows an incorrect-password dialog that reports
 * false only when confirmed. VerifyPasswordSuspend wraps this as a two-argument function that
 * starts the coroutine directly on the calling thread.
 */
package app.mypage

import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.auth.VerifyPassword

private suspend fun ChangePasswordViewModel.verifyPasswordSuspend(
    onResult: (Boolean) -> Unit,
) {
    // A missing input or missing data sends an empty password instead of failing.
    val inputPassword = currentPasswordInput.value?.data.orEmpty()
    // The call is outside the try, so an exception it throws escapes this function.
    val response =
        verifyPasswordUseCase.repository.authService.verifyPassword(
            VerifyPassword.RQ(password = inputPassword),
        )

    val body: VerifyPassword.RS? =
        try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()
                    ?.string()
                    ?.let { Gson().fromJson(it, VerifyPassword.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

    // With no parsed body, only the HTTP-message dialog is shown: onResult is never called and
    // updateSubmitEnabled is not run.
    if (body != null) {
        if (body.code == "SUCCESS") {
            if (body.payload.result) {
                // The result is reported before the submit button state is recomputed.
                onResult(true)
                updateSubmitEnabled()
            } else {
                // onResult(false) waits for the user to confirm the dialog, while
                // updateSubmitEnabled runs right away.
                showOneButtonDialog(
                    message = resourceManager.getString(R.string.mypage_alert_password_incorrect),
                    onConfirm = { onResult(false) },
                )
                updateSubmitEnabled()
            }
        } else {
            // A code other than SUCCESS is treated the same as a wrong password.
            showOneButtonDialog(
                message = resourceManager.getString(R.string.mypage_alert_password_incorrect),
                onConfirm = { onResult(false) },
            )
            updateSubmitEnabled()
        }
    } else {
        showOneButtonDialog(message = response.message())
    }
}

/**
 * The coroutine block form of [verifyPasswordSuspend] that InputFormBinding's submit tap hands to
 * CoroutineLauncher.launch (a Function2 of scope and continuation); [onResult] is the
 * InputChangeHandler of kind 0, which takes the verification result.
 */
class VerifyPasswordSuspend(
    private val viewModel: ChangePasswordViewModel,
    private val onResult: (Any?) -> Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn runs the block on the caller's thread up to its first
     * suspension. It returns COROUTINE_SUSPENDED if the block suspends, and completion is resumed
     * later. The Boolean is passed to onResult as Any?, and onResult's return value is ignored.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.verifyPasswordSuspend { onResult(it) } }.startCoroutineUninterceptedOrReturn(completion)
}
