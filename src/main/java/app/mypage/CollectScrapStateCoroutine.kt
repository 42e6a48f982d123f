/*
 * Suspends collecting the view model's scrapState, passing each value to a DispatchCollector.
 */
package app.mypage

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.my.MyScrapFragment

internal suspend fun CollectScrapStateCoroutine(fragment: MyScrapFragment) {
    fragment.viewModel.scrapState.collect(DispatchCollector(fragment, 14))
}
