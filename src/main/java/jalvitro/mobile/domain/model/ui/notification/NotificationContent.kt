/*
 * Pairs a notification template with an observable read flag held in MutableLiveData.
 */
package jalvitro.mobile.domain.model.ui.notification

import androidx.lifecycle.MutableLiveData as V_2

import jalvitro.mobile.domain.model.template.NotificationTemplate

data class NotificationContent(
    val notification: NotificationTemplate,
    var isRead: V_2<Boolean>
)
