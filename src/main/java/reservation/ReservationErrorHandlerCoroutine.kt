package reservation

import analysis.error.AuthError2
import jalvitro.mobile.R
import app.dialog.CommonNavigationHolder
import app.dialog.HomeCountrySetting
import app.ui.AppViewModel

class ReservationErrorHandlerCoroutine(private val viewModel: ReservationInputViewModel) {
    suspend fun run() {
        // Only a failed check reaches the dialogs; a successful check does nothing.
        viewModel.isReservableStatusUseCase.check().exceptionOrNull()?.let { error ->
            val authError = error as? AuthError2
            val resourceManager = viewModel.resourceManager
            // Any failure that is not an AuthError2 is shown as a network error.
            if (authError == null) {
                AppViewModel.showOneButtonDialog(viewModel, null, resourceManager.getString(R.string.network_error), null, ErrorAction(viewModel, 2), 11)
            } else if (authError.code == "MEMBER_HOMECOUNTRY_NOT_EXIST") {
                // A missing home country opens the country setting screen instead of a dialog.
                CommonNavigationHolder.shared.post(HomeCountrySetting("RESERVATION", ErrorAction(viewModel, 3), 5))
            } else {
                // Every other auth code gets the two-button dialog, with actions 4 and 5 for its
                // buttons.
                AppViewModel.showTwoButtonDialog(viewModel, null, resourceManager.getString(R.string.imminent_expiration_candidate_alert), resourceManager.getString(R.string.imminent_expiration_candidate_description), resourceManager.getString(R.string.imminent_expiration_candidate_take_action_description), resourceManager.getString(R.string.expiration_cancel), resourceManager.getString(R.string.extension), ErrorAction(viewModel, 4), ErrorAction(viewModel, 5), 1)
            }
        }
    }
}
