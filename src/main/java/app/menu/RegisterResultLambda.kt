/*
 * Runs registration for the id in the current form state, with startLoading before it and
 * stopLoading after it. On success it posts a MoveAction to EventBus, carrying the result's
 * couponsAvailable flag under "KEY_BUNDLE_SHOW_COUPON_INFO". On failure each known exception type
 * opens its own message dialog. Any other error shows an error toast instead.
 */
package app.menu

import androidx.core.os.bundleOf
import analysis.error.AuthCodeDifferentException
import analysis.error.AuthErrorException
import analysis.error.NetworkErrorException
import analysis.error.TimeoutErrorException
import analysis.error.ValidationErrorException
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixRegisterResult
import kotlinx.coroutines.CoroutineScope

class RegisterResultLambda(val viewModel: IxviNixRegisterViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel
        model.startLoading()
        // The id is read once, when the call starts, so later form edits do not change this
        // registration.
        val id = model.formState.value.id
        // Only the timeout and validation errors pass an extra text and an OnClickAction, with
        // indexes 0 and 1; the other dialogs take three ids.
        model.repository.register(id).onSuccess { registerResult: IxviNixRegisterResult ->
            EventBus.channel.post(
                MoveAction(
                    2131361968,
                    bundleOf("KEY_BUNDLE_SHOW_COUPON_INFO" to registerResult.couponsAvailable)
                )
            )
        }.onFailure { error ->
            when (error) {
                is AuthCodeDifferentException ->
                    model.showMessageDialog(2132019019, 2132019018, 2132017547)

                is AuthErrorException ->
                    model.showMessageDialog(2132019011, 2132019010, 2132017547)

                is NetworkErrorException ->
                    model.showMessageDialog(2132019013, 2132019012, 2132017547)

                is TimeoutErrorException ->
                    model.showMessageDialog(2132019015, 2132019014, 2132019007, 2132017547, OnClickAction(model, 0))

                is ValidationErrorException ->
                    model.showMessageDialog(2132019017, 2132019016, 2132019008, 2132017547, OnClickAction(model, 1))

                else -> BaseViewModel.showErrorToast(2132017561)
            }
        }
        // Loading stops after either outcome has been handled.
        model.stopLoading()
    }
}
