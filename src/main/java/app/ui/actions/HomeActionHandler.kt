/*
 * Works as a no-argument click action for the home screen, where the kind chosen at construction
 * decides what a click does to the shared HomeViewModel. Kinds 0 to 2 open web pages built from
 * the view model's URL configuration, and kinds 3 and 4 set the location consent flag. Kinds 5 to
 * 8 send attribution events and open a dialog or a screen, and any other kind shows the login
 * dialog.
 */
package app.ui.actions

import app.ui.logAttributionEvent
import app.dialog.EventBus
import app.deeplink.AppNavigator
import app.navigation.DialogHelper
import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys

class HomeActionHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : Function0<Unit> {
    /**
     * Each call repeats the same action, and nothing is kept between clicks.
     */
    override fun invoke() {
        when (kind) {
            // Only the URL differs among kinds 0, 1 and 2, and each passes null for the three
            // remaining parameters.
            0 -> AppNavigator.openWebPage(
                viewModel.webviewUrlConfiguration.webFrontUrl.policyTerms(),
                null,
                null,
                null,
            )

            1 -> AppNavigator.openWebPage(
                viewModel.webviewUrlConfiguration.webFrontUrl.policyPrivacy(),
                null,
                null,
                null,
            )

            2 -> AppNavigator.openWebPage(
                viewModel.webviewUrlConfiguration.webFrontUrl.joinLocation(),
                null,
                null,
                null,
            )

            // Kinds 3 and 4 only write the consent value, and any reaction to the change happens
            // in its observers.
            3 -> viewModel.locationConsent.value = true
            4 -> viewModel.locationConsent.value = false
            5 -> {
                // The click is logged with trackingTagTyped false before the dialog opens.
                viewModel.logAttributionEvent(
                    AttributionKeys.HOME_PreferenceLocationSettingClick,
                    trackingTagTyped = false
                )
                DialogHelper.show(
                    2131361919,
                    null,
                    EventBus
                )
            }

            6 -> {
                // Here the screen opens first and the event is logged after it, which is the
                // reverse of kind 5.
                AppNavigator.openScreenById(2131361969)
                viewModel.logAttributionEvent(
                    AttributionKeys.HOME_TvVideoShowMoreClick,
                    trackingTagTyped = false
                )
            }

            // Kinds 7 and 8 go through trackAttributionSession rather than logAttributionEvent.
            7 -> viewModel.trackAttributionSession(AttributionKeys.HOME_JoysConsultQuestionClick)
            8 -> {
                // The session is tracked first, then the dialog for the fixed id is shown with
                // EventBus.
                viewModel.trackAttributionSession(AttributionKeys.HOME_RecentViewEventShowMoreClick)
                DialogHelper.show(
                    2131361944,
                    null,
                    EventBus
                )
            }

            else -> viewModel.showLoginDialog()
        }
    }
}
