/*
 * Pairs a list of notifications with the paging details that came with them.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.NotificationTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate

data class PayloadNotificationMap(
    val notifications: MutableList<NotificationTemplate>,
    val pageable: PageableTemplate
)
