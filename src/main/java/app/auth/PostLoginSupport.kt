package app.auth

import app.usecase.ConfigsRequest
import app.usecase.FetchMemberSummaryUseCase

/** Call form of [FetchMemberSummaryUseCase.fetchMemberSummary] used by the post-login flow. */
suspend operator fun FetchMemberSummaryUseCase.invoke() = fetchMemberSummary()

/** Call form of [ConfigsRequest.fetchConfigs] used by the post-login flow. */
suspend operator fun ConfigsRequest.invoke() = fetchConfigs()

/** Session-start form of the attribution log: the event goes to the analytics hub without properties. */
fun app.ui.AppViewModel.logAttributionSessionStart(key: jalvitro.mobile.domain.attribution.AttributionKeys) =
    trackAttributionSession(key)

/** Logs [event] with [param] to the Facebook (Meta) tracker of the analytics hub only. */
fun app.ui.AppViewModel.logFacebookEvent(
    event: jalvitro.mobile.domain.attribution.AttributionKeys,
    param: jalvitro.mobile.domain.attribution.AttributionProperties?,
) {
    for (tracker in attributionToolManager.loggers.filterIsInstance<analytics.FacebookTracker>()) {
        tracker.logEvent(event.name, param, null)
    }
}
