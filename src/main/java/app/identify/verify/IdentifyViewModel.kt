/*
 * Holds the use cases and the saved request that drive identity verification, plus a loading flow
 * that the helper runner classes emit into. On creation it reads the IdentifyRequestModel from
 * saved state: a DANAL request starts IdentityTokenRequester, and any other type, including a
 * missing request, triggers emitLoginRequired.
 */
package app.identify.verify

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.ui.AppViewModel
import app.usecase.IdentifyCertifier
import app.usecase.IdentityDanalChecker
import app.usecase.IdentityDanalRequester
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for identify.
 */
class IdentifyViewModel(
    savedStateHandle: SavedStateHandle,
    val requestIdentityDanalUseCase: IdentityDanalRequester,
    val requestIamportCertificateUseCase: IdentifyCertifier,
    val requestIdentityDanalCheckUseCase: IdentityDanalChecker,
    val resourceManager: LocalizedStringResolver,
) : AppViewModel() {
    /**
     * identifyRequest handles identify request.
     */
    val identifyRequest = savedStateHandle.get<IdentifyRequestModel>("extra_identify_iamport")
    /**
     * Has no replay, so a value emitted while nothing collects is dropped and a later collector
     * never sees it; while collectors exist, emit suspends until they have received the value.
     */
    val _loadingFlow = MutableSharedFlow<Boolean>()
    val loadingFlow = _loadingFlow.asSharedFlow()

    init {

        when (identifyRequest?.type) {
            IdentifyRequestModel.PgType.DANAL -> {
                viewModelScope.launch { IdentityTokenRequester(this@IdentifyViewModel).run() }
            }

            else -> emitLoginRequired()
        }
    }

    /**
     * Launched in viewModelScope so non-suspending callers, such as dialog button lambdas, can
     * emit false.
     */
    fun resetLoading() {
        viewModelScope.launch { ResetLoadingEmitter(this@IdentifyViewModel).run() }
    }
}

/**
 * One-button dialog with the given message. No evidence beyond MemberVerifyRequester (success notice).
 */
fun IdentifyViewModel.oneButtonDialog(msg: String) = showOneButtonDialog(message = msg)
