package app.mypage

import androidx.lifecycle.asFlow
import jalvitro.mobile.ui.screen.my.MyScrapFragment

/**
 * What the scrap screen runs while its view is STARTED (ScrapFragmentLoadLambda): the view model's
 * option-sheet requests (a review card's "more" click) open the option sheet through
 * MyScrapClickHandler kind 0. No evidence beyond ScrapFragmentLoadLambda and MyScrapClickHandler.
 */
suspend fun ScrapStartedLambda(fragment: MyScrapFragment) {
    val handler = MyScrapClickHandler(fragment, 0)
    fragment.viewModel.bottomSheetRequest.asFlow().collect { handler(it) }
}
