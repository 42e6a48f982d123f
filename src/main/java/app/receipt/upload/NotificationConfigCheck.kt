/*
 * Fetches the current notification configs while a loading indicator shows, and hides the
 * indicator on both outcomes. It then reports that the payload's config is already on, or turns on
 * every type in the given set.
 */
package app.receipt.upload
import jalvitro.mobile.R

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.enums.EnableNotificationConfigSet
import kotlinx.coroutines.launch

suspend fun notificationConfigCheck(
    viewModel: WebViewModel,
    setType: EnableNotificationConfigSet,
    payload: String,
) {
    viewModel.showLoading()
    val result = viewModel.notificationsConfigsUseCase.fetch()
    if (result.isSuccess) {
        val configs = result.getOrThrow().configs
        // Matches on the enum name of each config's code; a null code never matches.
        val isEnable = configs.any { it.code?.name == payload }
        viewModel.hideLoading()
        // Already enabled: only tell the user; otherwise switch the whole set on
        if (isEnable) {
            viewModel.showSnackbarResource(
                R.string.already_set_marketing,
            )
        } else {
            viewModel.viewModelScope.launch {
                notificationConfigUpdate(true, viewModel, setType.list)
            }
        }
    } else {
        viewModel.hideLoading()
    }
}
