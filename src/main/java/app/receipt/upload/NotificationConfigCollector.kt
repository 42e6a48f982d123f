/*
 * Turns on the one notification config described by the request.
 */
package app.receipt.upload

import jalvitro.mobile.domain.model.network.notification.Configs

suspend fun notificationConfigCollector(
    viewModel: WebViewModel,
    rq: Configs.RQ,
) {
    viewModel.notificationsConfigsOnUseCase.fetchConfigsOn(rq)
}
