package app.analysis

import app.dialog.EventBus
import app.navigation.DialogHelper
import jalvitro.mobile.domain.attribution.AttributionKeys

// Bodies of the result screen's bottom-card buttons (ResultActionDispatcher kinds 0-2).

/** Kind 0, the Fray banner: logs the click and opens the Fray introduction dialog. */
suspend fun CashSchemeHandler(viewModel: BrisaVelViewModel) {
    viewModel.trackAttributionAction(AttributionKeys.LAP_FrayBannerClick)
    DialogHelper.show(2131361960, null, EventBus)
}

/**
 * Kind 1, save: logs the click. A logged-in member's report is saved by requestSaveReport when
 * the result loads, so only a logged-out member is asked to log in here.
 */
suspend fun SearchSection(viewModel: BrisaVelViewModel) {
    viewModel.trackAttributionAction(AttributionKeys.LAP_SaveAnalysisResultClick)
    if (!viewModel.userInfo.hasAccessToken) {
        viewModel.showLoginRequired()
    }
}

/** Kind 2, share: logs [key], then signals the screen to open the share dialog. */
suspend fun InterestMyViewModel(viewModel: BrisaVelViewModel, key: AttributionKeys) {
    viewModel.trackAttributionAction(key)
    viewModel.navigationRequests.emit(Unit)
}
