package app.confirm

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import kotlinx.coroutines.launch

/**
 * Emits the UI event first, then launches the SMS request without awaiting it.
 */
private suspend fun PhoneVerifyViewModel.triggerRecaptcha(type: RecaptchaActionType) {
    // Notify the UI first
    events.emit(ToolbarBindingBase)
    
    // Trigger asynchronous request process
    viewModelScope.launch { requestSms(type) }
}
