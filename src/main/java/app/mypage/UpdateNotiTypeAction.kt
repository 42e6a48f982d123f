/*
 * Turns a single notification config type off. UpdateAllNotiAction runs one of these per type
 * concurrently. Unlike UpdateNotiConfigAction, it tracks no analytics event.
 */
package app.mypage

import jalvitro.mobile.domain.model.enums.NotiConfigType

class UpdateNotiTypeAction(
    private val notiRepository: NotificationSettingsViewModel,
    private val type: NotiConfigType,
) {
    suspend operator fun invoke() {
        notiRepository.setNotiConfigOff(type)
    }
}
