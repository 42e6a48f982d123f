package app.mypage

import app.dialog.EventBus
import app.navigation.DialogHelper
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys

/**
 * Clicks of the about screen's rows; [kind] picks the job: 0 is the language row, 1 the update
 * card of the version row, 2-5 the member's rows (profile, interests, payment cards, blocked members).
 */
class AboutClickHandler(
    private val viewModel: AboutViewModel,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Asks the screen to open the language sheet for the current language, then clears the
            // channel so later observers don't replay it (as PreferredLanguageSaver does).
            0 -> {
                val channel = viewModel.statusLiveData
                channel.value = LanguageBottomsheetArgs(viewModel.preferences.getLanguageEnv().language)
                channel.value = null
            }
            // Kinds 2-5: the member's rows of the settings list (ClickActionLambda kind 18), in the order the
            // settings page's attribution keys name them; kind 4 is the row shown only in Korean, the card
            // payments. Each logs its key and opens its screen: my info, the interest settings, the payment
            // cards and the blocked members.
            2 -> open(AttributionKeys.MY_GoToProfileSettingClick, 2131361928)
            3 -> open(AttributionKeys.MY_GoToPreferenceSettingClick, 2131361919)
            4 -> open(AttributionKeys.MY_GoToCreditCardSettingClick, R.id.action_card_manage)
            5 -> open(AttributionKeys.MY_GoToBlockUserSettingClick, R.id.action_to_block_list)
            // kind 1: no evidence beyond AboutViewModel's version row itemDecoration
            else -> Unit
        }
    }

    private fun open(key: AttributionKeys, actionId: Int) {
        viewModel.trackAttributionSession(key)
        DialogHelper.navigate(actionId, null, EventBus)
    }
}
