/*
 * Requests a Danal identity token for member-profile verification and, when the response carries a
 * key, hands it to IdentifyCertificationRunner for the saved request's PG type. A missing key or
 * saved request ends the flow with no feedback. A failed call shows an error whose confirm button
 * resets loading.
 */
package app.identify.verify

import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel
import jalvitro.mobile.domain.model.network.verify.IdentityDanal
import kotlinx.coroutines.launch

class IdentityTokenRequester(
    private val viewModel: IdentifyViewModel,
) {
    suspend fun run() {
        viewModel.requestIdentityDanalUseCase
            .execute(
                IdentityDanal.RQ(
                    type = Constants.VerifyType.MEMBER_PROFILE,
                ),
            ).onSuccess {
                (it as IdentityDanal.RS).payload.key?.let { key ->
                    Logger2.d("\ubcf8\uc778\uc778\uc99d \ud1a0\ud070 \ubc1c\uae09")
                    viewModel.identifyRequest?.run {
                        when (type) {
                            // Runs in a separate coroutine, so this run() returns before
                            // certification finishes.
                            IdentifyRequestModel.PgType.DANAL -> viewModel.viewModelScope.launch {
                                IdentifyCertificationRunner(viewModel, IdentifyRequestModel.PgType.DANAL, key).run()
                            }
                            IdentifyRequestModel.PgType.INISIS -> viewModel.viewModelScope.launch {
                                IdentifyCertificationRunner(viewModel, IdentifyRequestModel.PgType.INISIS, key).run()
                            }
                        }
                    }
                }
            }.onFailure {
                // Unlike the certification failure path, every failure here shows a dialog,
                // whatever the exception type.
                viewModel.showError(
                    message = it.message,
                    positive = { viewModel.resetLoading() },
                )
            }
    }
}
