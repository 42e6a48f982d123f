/*
 * Marks a notification card as read. It calls the read endpoint through the use case's repository
 * service and sets the card's isRead flag only when the response code is SUCCESS. It then launches
 * a list refresh in the view model scope and logs an attribution event.
 */
package app.mypage
import app.ui.logAttributionEvent

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.notification.Notifications
import jalvitro.mobile.ui.component.my.MyNotificationCard
import kotlinx.coroutines.launch
import retrofit2.Response

suspend fun NotificationReadLambda(
    viewModel: NotificationViewModel,
    card: MyNotificationCard,
) {
    with(viewModel) {
        val request = Notifications.RQ(card.template.notification.id)
        val response: Response<*> =
            notificationsReadUseCase.repository.service.read(request.id)
        // Error bodies are parsed into the same response model
        val result: Any? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Notifications.RS::class.java) }
            }
        } catch (e: Exception) {
            // A read or parse failure gives null, so the card stays unread, but the refresh and
            // the event below still run.
            null
        }
        val model: BaseModel? = result as Notifications.RS?
        if (model?.code == "SUCCESS") {
            card.template.isRead.value = true
        }

        val notification = card.template.notification
        // The refresh is launched on its own, so it runs whether or not the read succeeded, and
        // the event is logged without waiting for it.
        viewModelScope.launch {
            NotificationsRefreshLambda(notification = notification, viewModel)
        }

        logAttributionEvent(AttributionKeys.MY_ReadAtAlertComplete)
    }
}
