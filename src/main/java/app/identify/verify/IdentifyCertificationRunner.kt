/*
 * Requests an Iamport certification for the given PG type and key, then branches on the returned
 * Result. For DANAL, a success tracks an attribution event and, when imp_uid is present, launches
 * MemberVerifyRequester in the view model's scope. A failure carrying an IamportException message
 * is shown as an error dialog whose button resets loading.
 */
package app.identify.verify

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.IdentifyProperty
import jalvitro.mobile.domain.exception.IamportException
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel
import kotlinx.coroutines.launch

class IdentifyCertificationRunner(
    private val viewModel: IdentifyViewModel,
    private val type: IdentifyRequestModel.PgType,
    private val key: String,
) {
    suspend fun run() {
        viewModel.requestIamportCertificateUseCase
            .requestCertification(IdentifyRequestModel(type, key))
            .onSuccess {
                // Only DANAL continues to member verification; an INISIS success ends here with no
                // further call.
                if (type == IdentifyRequestModel.PgType.DANAL) {
                    viewModel
                        .trackEvent(AttributionKeys.MY_VerifySuccessComplete)
                    it.imp_uid?.let { impUid ->
                        viewModel.viewModelScope.launch { MemberVerifyRequester(impUid, viewModel).run() }
                    }
                }
            }.onFailure {
                (it as? IamportException)?.let { exception ->
                    if (exception.errorMessage != null) {
                        val errorMessage = exception.errorMessage!!
                        if (type == IdentifyRequestModel.PgType.DANAL) {
                            // An empty message is not tracked, but it still reaches showError
                            // below.
                            if (errorMessage.isNotEmpty()) {
                                viewModel.trackEventWithProperty(
                                    AttributionKeys.MY_UserVerifyFail,
                                    IdentifyProperty(errorMessage),
                                )
                            }
                        }
                        viewModel.showError(
                            message = errorMessage,
                            positive = { viewModel.resetLoading() },
                        )
                    } else {
                        // An IamportException without a message gets only a loading reset and no
                        // dialog; failures of any other exception type are ignored.
                        viewModel.resetLoading()
                    }
                }
            }
    }
}
