/*
 * Moves the scrap pager to the tab named by the extra_tab argument, then removes that argument so
 * it is not applied again.
 */
package app.mypage

import app.pool2.PoolRegistry
import app.ui.binding.FragmentMyScrapBinding
import jalvitro.mobile.domain.model.enums.ScrapTabType
import jalvitro.mobile.ui.screen.my.MyScrapFragment
import kotlinx.coroutines.delay

suspend fun ScrapTabSelectLambda(
    fragment: MyScrapFragment,
) {
    with(fragment) {
        val extraTab = arguments?.getString("extra_tab")
        PoolRegistry.pool.d()
        extraTab?.let { tab ->
            val index = ScrapTabType.find(type = tab)
            // Waits 100 ms before the animated page change.
            delay(100)
            (binding as FragmentMyScrapBinding).viewPager.setCurrentItem(index, true)
            arguments?.remove("extra_tab")
        }
    }
}
