/*
 * Starts an identity check as soon as the screen's view model is built, choosing the path from a
 * saved request model. The model is read from SavedStateHandle under "extra_identify_iamport".
 * Only the DANAL type launches DanalRequestTask; a missing model or any other type calls
 * closeScreen. Results reach the screen through eventBus, which is exposed read-only as eventFlow.
 */
package jalvitro.mobile.ui.screen.identify

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.identify.IdentifyRequestModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import identifyui.DanalRequestTask
import identifyui.IdentifyRequestTask
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import resource.ResourceManager
import usecase.RequestIamportCertificateUseCase
import usecase.RequestIdentityDanalCheckUseCase
import usecase.RequestIdentityDanalUseCase

class IdentifyWithIamportViewModel(
    savedStateHandle: SavedStateHandle,
    val requestIdentityDanalUseCase: RequestIdentityDanalUseCase,
    val requestIamportCertificateUseCase: RequestIamportCertificateUseCase,
    val requestIdentityDanalCheckUseCase: RequestIdentityDanalCheckUseCase,
    val resourceManager: ResourceManager,
) : BaseViewModel() {

    /**
     * This is null when the key is absent, and the init block then closes the screen.
     */
    val requestModel =
        savedStateHandle.get<IdentifyRequestModel>("extra_identify_iamport")

    /**
     * With no replay or buffer, events emitted while no collector is active are dropped.
     */
    val eventBus = MutableSharedFlow<IdentifyEvent>()
    val eventFlow: SharedFlow<IdentifyEvent> = eventBus.asSharedFlow()

    init {
        when (requestModel?.type) {
            IdentifyRequestModel.PgType.DANAL -> viewModelScope.launch(block = DanalRequestTask(this, null))
            else -> closeScreen()
        }
    }

    private fun requestCertificate() {
        viewModelScope.launch(block = IdentifyRequestTask(this, null))
    }
}
