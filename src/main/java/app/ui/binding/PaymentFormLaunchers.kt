@file:JvmName("PaymentFormLaunchers")
package app.ui.binding

import androidx.lifecycle.viewModelScope
import app.mypage.RefreshSignalEmitter
import app.mypage.WithdrawReasonViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a RefreshSignalEmitter in the view model's scope: the click of PaymentFormBinding's button,
 * which Java can't write as a suspend lambda. No evidence beyond PaymentFormBinding.handleClick.
 */
fun launchRefreshSignal(model: WithdrawReasonViewModel): Job =
    model.viewModelScope.launch { RefreshSignalEmitter(model).run() }
