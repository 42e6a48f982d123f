package reservation

import analysis.error.AuthError2
import jalvitro.mobile.R
import app.dialog.EventBus as CommonNavigationHolder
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
            } else if (authError.message == "MEMBER_HOMECOUNTRY_NOT_EXIST") {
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

/** The bus itself (read as `shared`, the singleton's own instance). */
private val CommonNavigationHolder.shared: CommonNavigationHolder get() = this

/** The reservable-status check (the use case's checkReservable). */
private suspend fun app.usecase.ReservableCheckUseCase.check() = checkReservable()

/** HomeCountrySetting from [fromScreen] whose confirm runs [onConfirm] ($default form: the mask leaves key and cancel at their defaults). */
private fun HomeCountrySetting(fromScreen: String?, onConfirm: () -> Unit, mask: Int) =
    HomeCountrySetting(fromScreen = fromScreen, onConfirmClick = onConfirm)

/** showOneButtonDialog in its static $default form (key/title/confirm left at their defaults). */
private fun AppViewModel.Companion.showOneButtonDialog(
    viewModel: AppViewModel, title: String?, message: String?, confirm: String?, onConfirm: () -> Unit, mask: Int,
) = viewModel.showOneButtonDialog(title = title, message = message, confirm = confirm, onConfirm = onConfirm)

/** showTwoButtonDialog in its static $default form (key left at its default). */
private fun AppViewModel.Companion.showTwoButtonDialog(
    viewModel: AppViewModel, key: Any?, title: String?, message: String?, subMessage: String?,
    confirm: String, cancel: String, onConfirm: () -> Unit, onCancel: () -> Unit, mask: Int,
) = viewModel.showTwoButtonDialog(
    title = title, message = message, subMessage = subMessage, confirm = confirm, cancel = cancel,
    onConfirm = onConfirm, onCancel = onCancel,
)
