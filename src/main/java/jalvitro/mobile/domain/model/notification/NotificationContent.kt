/*
 * Pairs a notification template with a MutableLiveData read flag that observers can watch.
 */
package jalvitro.mobile.domain.model.notification

import androidx.lifecycle.MutableLiveData as U_2

import jalvitro.mobile.domain.model.template.NotificationTemplate
data class NotificationContent(
    val notification: NotificationTemplate,
    var isRead: U_2<Boolean>
)
