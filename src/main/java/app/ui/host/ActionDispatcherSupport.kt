package app.ui.host

import app.dialog.ActionType as DialogKey
import app.ui.AppViewModel
import reservation.ReservationRequestUiState

/**
 * The static form of [AppViewModel.showTwoButtonDialog] (the generated $default bridge: [mask]
 * only marked which arguments were left to their defaults).
 */
internal fun AppViewModel.Companion.showTwoButtonDialog(
    viewModel: AppViewModel,
    key: DialogKey?,
    title: String?,
    message: String?,
    subMessage: String?,
    confirm: String,
    cancel: String,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    mask: Int,
) = viewModel.showTwoButtonDialog(key ?: DialogKey.TWO_BUTTON, title, message, subMessage, confirm, cancel, onConfirm, onCancel)

/**
 * The request with its status, notice and error messages cleared. The request state holds none of
 * those messages, so the copy equals the request.
 */
internal fun ReservationRequestUiState.copy(
    statusMessage: String,
    noticeMessage: String,
    errorMessage: String,
): ReservationRequestUiState = copy()
