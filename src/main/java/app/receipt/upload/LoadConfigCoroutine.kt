package app.receipt.upload

import androidx.lifecycle.viewModelScope
import app.callback.DefaultCallback
import jalvitro.mobile.domain.model.enums.NotiConfigType
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.launch

class LoadConfigCoroutine(
    private val fragment: WebFragment,
    private val configTypes: List<NotiConfigType>,
) {
    fun run() {
        val navigator = fragment.navigator
        // Runs on navigator.dispatcher inside viewModelScope, so the work is cancelled when the
        // view model is cleared, not when the fragment goes.
        navigator.viewModelScope.launch(
            navigator.dispatcher,
            block = UploadAllPhotos(navigator, configTypes, DefaultCallback(25)),
        )
    }
}
