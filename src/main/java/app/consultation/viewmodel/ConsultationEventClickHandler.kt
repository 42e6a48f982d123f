/*
 * Opens the clicked event's mobile detail web page, building its URL from the view model's web
 * front configuration and adding the event's query parameters. A trashed event shows the default
 * error and opens nothing.
 */
package app.consultation.viewmodel

import app.deeplink.AppNavigator
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel

/**
 * Handles event clicks in the consultation list.
 */
class ConsultationEventClickHandler(
    private val receiver: ConsultationListViewModel
) : (ConsultationUiModel.Event) -> Unit {
    override fun invoke(event: ConsultationUiModel.Event) {
        if (event.trash) {
            with(receiver) { ctx.showDefaultError() }
            return
        }
        AppNavigator.openWebPage(
            url = receiver.webviewUrlConfiguration.webFrontUrl.eventDetailMobile(event.id),
            extraParam = event.eventQueryParams()
        )
    }
}
