/*
 * Verifies an entered password through requestVerifySecretUseCase while a loading indicator is
 * shown, then branches on passwordViewType. UPDATE switches the screen to CREATE for a new
 * password. VERIFY closes the screen and hands the secret to submitCard. VERIFY_WEB may check the
 * card secret before requesting the payment result. Failures are counted in selectedPosition, and
 * from the fifth one a dialog is shown.
 */
package app.card.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun submitPassword(viewModel: PasswordViewModel, password: String) {
    with(viewModel) {
        showLoading()
        requestVerifySecretUseCase.verifySecret(secret = password)
            .onSuccess {
                when (passwordViewType) {
                    // Switching to CREATE sends the next six-digit entry through ClickHandler's
                    // create branch instead of back to verification.
                    AccountVerificationStep.UPDATE -> {
                        passwordViewType = AccountVerificationStep.CREATE
                        descriptionText.value = resourceManager.getString(2132017962)
                        reset()
                        hideLoading()
                    }

                    AccountVerificationStep.VERIFY -> {
                        val callback: () -> Unit = {
                            hideLoading()
                            closeScreen()
                        }
                        // closeScreen runs here at once and again in the callback after submitCard
                        // finishes; the callback also hides the loading indicator.
                        closeScreen()
                        val message = resourceManager.getString(2132017379)
                        viewModelScope.launch {
                            submitCard(viewModel = viewModel, secret = password, onFinally = callback, message = message)
                        }
                    }

                    AccountVerificationStep.VERIFY_WEB -> {
                        val callback: () -> Unit = {
                            hideLoading()
                            events.value = null
                        }
                        // With agreeChecked true, the card secret is first checked as an order. A
                        // null payload hides loading and stops before payResult. Otherwise
                        // payResult runs directly.
                        if (agreeChecked.value == true) {
                            viewModelScope.launch {
                                checkPassword(viewModel = viewModel, password = password, isBuy = true) driver@{ payload ->
                                    if (payload == null) {
                                        hideLoading()
                                        return@driver
                                    }
                                    viewModelScope.launch {
                                        payResult(viewModel = viewModel, callback)
                                    }
                                }
                            }
                        } else {
                            viewModelScope.launch {
                                payResult(viewModel = viewModel, callback)
                            }
                        }
                    }

                    else -> {
                        hideLoading()
                    }
                }
            }.onFailure {
                // selectedPosition counts failed attempts. Failures one to four show a snackbar
                // and reset the input. From the fifth, the dialog lets the user close the screen
                // or report a failed payResult to the web front.
                selectedPosition += 1

                if (selectedPosition >= 5) {
                    showTwoButtonDialog(
                        message = resourceManager.getString(2132017380),
                        cancel = resourceManager.getString(2132017381),
                        confirm = resourceManager.getString(2132017618),
                        onCancel = {
                            closeScreen()
                        },
                        onConfirm = {
                            hideLoading()
                            events.value =
                                webviewUrlConfiguration.webFrontUrl.payResult(false, null)
                            events.value = null
                        })
                } else {
                    showSnackbar(2132017965)
                    reset()
                }
                // Loading is hidden on every failure, before the user answers any dialog.
                hideLoading()
            }
    }

}
