/*
 * Checks the imp_uid from a successful Danal certification against member-profile verification. On
 * success it logs the returned member, shows a success dialog and emits true on the loading flow.
 * On failure it reads the error as AuthError2, tracks an event for an invalid identifier, then
 * either shows the details or just resets loading.
 */
package app.identify.verify

import analysis.error.AuthError2
import app.logging.Logger2
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.verify.IdentityDanal

class MemberVerifyRequester(
    private val verifyValue: String,
    private val viewModel: IdentifyViewModel,
) {
    suspend fun run() {
        viewModel.requestIdentityDanalCheckUseCase.execute(IdentityDanal.RQ(verifyValue, Constants.VerifyType.MEMBER_PROFILE)).onSuccess { response ->
            val member = (response as Profiles.RS).payload.member
            Logger2.tag("\ub0e0\ub0e0").d(member.toString())
            viewModel.oneButtonDialog(msg = viewModel.resourceManager.getString(R.string.verify_success_done))
            // True here makes IdentifyCertificationCollector show MainActivity's loading
            // indicator.
            viewModel._loadingFlow.emit(true)
        }.onFailure { throwable ->

            (throwable as? AuthError2).let {
                val isInvalidVerificationIdentifier = it?.message == "VERIFICATION_IDENTIFICATION_INVALID"
                if (isInvalidVerificationIdentifier) {
                    viewModel.trackEvent(AttributionKeys.MY_ChangeDomesticInfoPopupClick)
                }

                // A failure that is not an AuthError2 leaves it null, so it also lands here and
                // only resets loading.
                if (it?.details == null) {
                    viewModel.resetLoading()
                } else {
                    viewModel.showError(
                        message = it.details,
                        positive = { viewModel.resetLoading() },
                    )
                }
            }
        }
    }
}
