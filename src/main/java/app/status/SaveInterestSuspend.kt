/*
 * Saves the current interest selection, either from the home flow or from the My screen. It logs a
 * completion attribution event, builds a request and sends it through the repository. On success
 * it stores the same codes as user properties, shows a toast, runs the completion step for that
 * screen, and launches an OnUpdateInterest emit. On failure it shows the error's message.
 */
package app.status

import androidx.lifecycle.viewModelScope
import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.UserProperty
import kotlinx.coroutines.launch

suspend fun saveInterestSuspend(viewModel: InterestViewModel, isHome: Boolean) {
    viewModel.logAttributionEvent(
        if (isHome) AttributionKeys.HOME_AllPreferenceWithPointComplete else AttributionKeys.MY_ModifyPreferenceComplete,
        isOnce = false
    )
    // The request is built once, so the repository call and the stored UserProperty carry
    // identical skins, troubles and places.
    val buildRequest = InterestViewModel.buildRequest(viewModel)
    val result = viewModel.interestRepository.updateInterest(buildRequest)
    if (result.isSuccess) {
        viewModel.setUserProperty(
            UserProperty(
                skins = buildRequest.skins,
                troubles = buildRequest.troubles,
                places = buildRequest.places,
                interestYn = "Y"
            )
        )
        val resourceProvider = viewModel.resourceProvider
        AppViewModel.showToast(if (isHome) resourceProvider.getString(2132018002) else resourceProvider.getString(2132018001))
        if (isHome) {
            viewModel.onHomeSaveComplete()
        } else {
            // Reload the saved interests before flagging completion
            InterestViewModel.loadMyInterests(viewModel)
            viewModel.isSaveCompleted.value = true
        }
        // This runs only after the screen-specific completion step, so on the My screen the
        // emitted request follows the reloaded interests.
        viewModel.viewModelScope.launch { updateInterestSuspend(viewModel) }
    }
    // A Result holds either success or an exception, never both, so only one of the two branches
    // runs.
    val error = result.exceptionOrNull()
    if (error != null) {
        viewModel.showErrorMessage(message = error.message)
    }
}
