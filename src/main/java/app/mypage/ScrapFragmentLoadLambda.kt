/*
 * Runs ScrapStartedLambda again each time the fragment's view lifecycle reaches STARTED, and
 * cancels it when the view drops below STARTED.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyScrapFragment

suspend fun ScrapFragmentLoadLambda(
    fragment: MyScrapFragment,
) {
    with(fragment) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ScrapStartedLambda(fragment = fragment)
        }
    }
}
