/*
 * Routes the user before face analysis. It stops if the dry run fails. It emits on the navigation
 * channel when the user is logged out or no terms agreement is needed. Otherwise it navigates to
 * one of two destinations, depending on whether the stored profile has a non-empty birthdate.
 */
package app.main

import analysis.error.AuthError2
import app.dialog.EventBus as DefaultNavOptions
import app.logging.Logger2
import app.navigation.DialogHelper as NavigationHelper
import jalvitro.mobile.domain.model.network.terms.AgreementTermsType
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment

internal suspend fun MainViewModel.brisaVelCheckTask() {
    if (runAnalyzeDryRun().not()) {
        return
    }

    if (preferences.isLoggedIn().not()) {
        navigationChannel.emit(Unit)

        return
    }

    getTermsAgreementUseCase.isTermsAgreed(
        AgreementTermsType.FACE_ANALYSIS
    ).apply {
        if (isSuccess) {
            getOrThrow().also { needAgree ->
                if (needAgree.not()) {
                    navigationChannel.emit(Unit)

                    return
                }
            }

            // Without a birthdate the user is sent to enter it first.
            preferences.getLoginProfile()?.birthdate?.takeIf { it.isNotEmpty() }.let {
                if (it == null) {
                    NavigationHelper.navigate(2131361883, null, DefaultNavOptions)
                } else {
                    NavigationHelper.navigate(2131361907, null, DefaultNavOptions)
                }
            }
        }

        // A failed terms lookup skips all navigation and only reaches the error log.
        exceptionOrNull()?.let {
            if (it !is AuthError2) {
                it.message ?: ""
            }

            Logger2.logError()
        }
    }
}
