/*
 * Turns every given notification type on or off and refreshes the user property. When marketing
 * push is among the types, it also posts a text message with the marketing label, today's Seoul
 * date and a confirmation string. The on/off loop and the property refresh run as separate
 * coroutines in the view model scope. This function returns before they finish, and their requests
 * may interleave.
 */
package app.receipt.upload
import jalvitro.mobile.R

import androidx.lifecycle.viewModelScope
import app.dialog.EventBus as ErrorLogger
import app.dialog.Text
import app.util.DateTimes
import jalvitro.mobile.domain.model.enums.NotiConfigType
import java.time.LocalDate
import kotlinx.coroutines.launch

suspend fun notificationConfigUpdate(
    isEnable: Boolean,
    viewModel: WebViewModel,
    types: List<NotiConfigType>,
) {
    if (isEnable) {
        viewModel.viewModelScope.launch {
            notificationTypeIterator(
                types = types,
                execute = {
                    notificationConfigCollector(viewModel, it)
                },
            )
        }
    } else {
        viewModel.viewModelScope.launch {
            notificationTypeIterator(
                types = types,
                execute = {
                    notificationConfigRemover(viewModel, it)
                },
            )
        }
    }
    viewModel.viewModelScope.launch {
        userPropertyFetcher(viewModel)
    }
    // Confirmation message with today's date for marketing push consent
    if (types.contains(NotiConfigType.MARKETING_PUSH)) {
        val effectConfirm =
            "${viewModel.resourceManager.getString(R.string.marketing)} ${
                LocalDate.now(DateTimes.seoulZone).format(
                    DateTimes.formatter(viewModel.resourceManager.getString(R.string.english_date)),
                )
            } ${viewModel.resourceManager.getString(R.string.context_ok)}"
        ErrorLogger.post(
            Text(
                message = effectConfirm,
            ),
        )
    }
}
