/*
 * Turns off the one notification config described by the request.
 */
package app.receipt.upload

import jalvitro.mobile.domain.model.network.notification.Configs

suspend fun notificationConfigRemover(
    viewModel: WebViewModel,
    rq: Configs.RQ,
) {
    viewModel.notificationsConfigsOffUseCase.execute(rq)
}
