/*
 * Stores requestSend's outcome, which is false without a country or request value.
 */
package app.confirm

import kotlinx.coroutines.flow.update

suspend fun PhoneVerifyViewModel.updateVerifyEnabled() {
    validatedState.update { requestSend() }
}
