package app.receipt.upload

import androidx.lifecycle.viewModelScope
import reservation.UiEventHandler as DefaultCallback
import jalvitro.mobile.ui.screen.webview.WebFragment
import java.io.File
import kotlinx.coroutines.launch

class LoadConfigCoroutine(
    private val fragment: WebFragment,
    private val configTypes: List<File>,
) {
    fun run() {
        val navigator = fragment.navigator
        // Runs with the view model's exception handler inside viewModelScope, so the work is
        // cancelled when the view model is cleared, not when the fragment goes.
        navigator.viewModelScope.launch(navigator.exceptionHandler) {
            UploadAllPhotos(navigator, configTypes, DefaultCallback(25)).upload()
        }
    }
}
