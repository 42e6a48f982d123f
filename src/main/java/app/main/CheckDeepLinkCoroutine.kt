/*
 * Routes an incoming deep link by the first child fragment of the nav host. While the splash
 * screen is there, the link is only saved. On the recommender-input screen the user is asked
 * through a two-button prompt whose confirm action runs ClickActionLambda with the link. On any
 * other screen the link is saved and DeeplinkEvent is triggered.
 */
package app.main

import androidx.navigation.fragment.NavHostFragment
import app.logging.Logger2
import app.dialog.DeeplinkEvent
import dialog.DialogManager
import app.dialog.TwoButtonAction
import app.viewmodel2.ClickActionLambda
import jalvitro.mobile.R
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.recommender.InputRecommenderFragment
import jalvitro.mobile.ui.screen.splash.SplashFragment

internal suspend fun MainActivity.checkDeepLinkCoroutine(deepLink: String) {
    Logger2.log()
    val navHostFragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // The first child is taken as the current screen; the nav host must already hold at least one
    // child fragment, or this index throws.
    val splashFragment = navHostFragment.childFragmentManager.fragments[0]
    when (splashFragment) {
        is SplashFragment -> {
            MainActivity.saveDeeplink(this, deepLink, "checkdeeplink")
        }

        is InputRecommenderFragment -> {
            DialogManager.showPromptDialog(
                this,
                TwoButtonAction(
                    getString(R.string.txt_iput_popup_info_content),
                    getString(R.string.txt_input_common_invitation_confirm_code_msg7),
                    { ClickActionLambda(4, this, deepLink)() },
                    getString(R.string.txt_input_common_invitation_confirm_code_msg6),
                    null
                )
            )
        }

        else -> {
            MainActivity.saveDeeplink(this, deepLink, "mainactivity")
            DeeplinkEvent.trigger(DeeplinkEvent)
        }
    }
}
