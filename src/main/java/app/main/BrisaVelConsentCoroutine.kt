/*
 * Gates the face-analysis terms request on the session: a logged-out user, or a profile whose
 * convertAge() returns 0, gets a DialogHelper dialog and nothing more. Otherwise FACE_ANALYSIS
 * terms are requested; on success brisaVelCheckTask is launched in viewModelScope, and on failure
 * the error is logged.
 */
package app.main

import androidx.lifecycle.viewModelScope
import analysis.error.AuthError2
import app.logging.Logger2
import app.navigation.DialogHelper
import app.dialog.EventBus
import jalvitro.mobile.domain.model.network.terms.AgreementTermsType
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.brisaVelConsentCoroutine(){
    if (!userSession.isLoggedIn()) {
        DialogHelper.show(2131361883, null, EventBus)
        return
    }
    // A null login profile skips the age check and goes straight on to the terms request.
    userSession.getLoginProfile()?.let { member ->
        if (member.convertAge() == 0) {
            DialogHelper.show(2131361883, null, EventBus)
            return
        }
    }
    val result = requestTermsUseCase(AgreementTermsType.FACE_ANALYSIS)
        result.onSuccess {
            viewModelScope.launch {
                brisaVelCheckTask()
            }
        }
        result.onFailure { throwable ->
            when (throwable) {
                is AuthError2 -> { }
                else -> { throwable.message }
            }
            Logger2.log()
        }
}
