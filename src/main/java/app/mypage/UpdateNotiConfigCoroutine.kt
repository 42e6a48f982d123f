/*
 * Turns on a single notification config type by delegating to the view model's setNotiConfigOn.
 */
package app.mypage

import jalvitro.mobile.domain.model.enums.NotiConfigType

internal class UpdateNotiConfigCoroutine(private val viewModel: NotificationSettingsViewModel,private val configType: NotiConfigType) {
    suspend operator fun invoke() {
        viewModel.setNotiConfigOn(configType)
    }
}
