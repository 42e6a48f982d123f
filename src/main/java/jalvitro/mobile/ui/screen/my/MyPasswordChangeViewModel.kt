/*
 * Drives the password change screen, with input holders for the old, new and confirmation
 * passwords. updateSubmitEnabled decides whether submit is allowed, based on the old input's state
 * and whether the new and confirmation values match. submitAction shows a confirmation dialog. Its
 * positive button verifies the old password first, and only a successful verify leads to the
 * change request. A successful change stores a snackbar post in preLaunchFallback and closes the
 * page. The loading indicator is shown for the whole sequence and hidden once on every exit.
 */
package jalvitro.mobile.ui.screen.my

import Fa.ChangePasswordUseCase
import Fa.ValidateInputUseCase
import Fa.VerifyPasswordUseCase
import Hc.CalendarSelectionHelper
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import ha.MessageBus
import ha.SnackbarMessage
import kotlinx.coroutines.launch
import na.InputFieldHolder
import resource.ResourceManager

class MyPasswordChangeViewModel(
    appContext: Context,
    changePasswordUseCase: ChangePasswordUseCase,
    verifyPasswordUseCase: VerifyPasswordUseCase,
    validateUseCase: ValidateInputUseCase,
    resourceManager: ResourceManager
) : BaseViewModel() {

    val changePasswordUseCase = changePasswordUseCase
    val verifyPasswordUseCase = verifyPasswordUseCase
    val validateUseCase = validateUseCase
    val resourceManager = resourceManager

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.my_account_password_c2))
    }

    val oldPasswordInput = InputFieldHolder<InputModel>().apply {
        setInputModel(InputModel())
    }

    val newPasswordInput = InputFieldHolder<InputModel>().apply {
        setInputModel(InputModel())
    }

    val confirmPasswordInput = InputFieldHolder<InputModel>().apply {
        setInputModel(InputModel())
    }

    /**
     * Stays false until updateSubmitEnabled runs.
     */
    val isSubmitEnabled = MutableLiveData(false)

    private val newPasswordErrorMutable = CalendarSelectionHelper()
    /**
     * The same object as the private field, exposed under a public name.
     */
    val newPasswordError: CalendarSelectionHelper = newPasswordErrorMutable

    private val confirmPasswordErrorMutable = CalendarSelectionHelper()
    val confirmPasswordError: CalendarSelectionHelper = confirmPasswordErrorMutable

    val submitAction: () -> Unit = {
        showConfirmDialogFromModel(
            message = resourceManager.getString(R.string.my_password_confirmation_m1),
            positive = resourceManager.getString(R.string.my_password_confirmation_m2),
            onClickPositive = {
                viewModelScope.launch {
                    // A failed verify hides the loading indicator before returning. Every other
                    // path, including a thrown exception, hides it in finally.
                    var shouldHideLoading = true
                    try {
                        showLoading()

                        val oldPass = oldPasswordInput.value?.data
                        // A null or blank old password sends no request. The finally block still
                        // hides the loading indicator.
                        if (!oldPass.isNullOrBlank()) {
                            val verifyRequest = VerifyPasswordRequest(oldPass)
                            val verifyPayload = verifyPasswordUseCase.execute(verifyRequest)

                            // Only proceed if verify is success
                            if (verifyPayload.isFailure) {
                                hideLoading()
                                // hideLoading already ran on this line, so clearing the flag keeps
                                // the finally block from calling it a second time.
                                shouldHideLoading = false
                                return@launch
                            } else {
                                val newPass = newPasswordInput.value?.data
                                // A null or blank new password skips the change request, even
                                // though the verify succeeded.
                                if (!newPass.isNullOrBlank()) {
                                    val request = ChangePasswordRequest(newPass, oldPass)
                                    val result = changePasswordUseCase.execute(request)
                                    // A failed change leaves the page open and posts no message.
                                    if (result.isSuccess) {
                                        // The snackbar post is stored in preLaunchFallback here,
                                        // not posted, and it is set before closePage is called.
                                        preLaunchFallback = {
                                            MessageBus.snackbarEvent.post(
                                                SnackbarMessage(
                                                    resourceManager.getString(
                                                        R.string.my_password_change_m1
                                                    )
                                                )
                                            )
                                        }
                                        closePage()
                                    }
                                }
                            }
                        }
                    } finally {
                        if (shouldHideLoading) {
                            hideLoading()
                        }
                    }
                }
            },
            negative = resourceManager.getString(R.string.my_password_confirmation_m3)
        )
    }

    /**
     * Checks only the old input's state, not its text. Example: old state DEFAULT, new "abc1" and
     * confirm "abc1" gives true. Confirm "abc" gives false, and an empty or null new password
     * always gives false.
     */
    fun updateSubmitEnabled() {
        isSubmitEnabled.value = (
                oldPasswordInput.value?.state == Constants.FilterState.DEFAULT
                        && newPasswordInput.value?.data.isNullOrEmpty().not()
                        && newPasswordInput.value?.data == confirmPasswordInput.value?.data
                )
    }

    companion object {
        /**
         * Puts an input back to DEFAULT, which is the state updateSubmitEnabled requires of the
         * old password input.
         */
        fun resetInputState(inputModel: InputModel) {
            inputModel.setState(Constants.FilterState.DEFAULT)
        }
    }
}
