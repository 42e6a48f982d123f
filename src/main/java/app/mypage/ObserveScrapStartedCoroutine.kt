/*
 * Collects scrap state while the fragment is at least STARTED, restarting collection whenever it
 * restarts.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyScrapFragment

internal suspend fun ObserveScrapStartedCoroutine(fragment: MyScrapFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectScrapStateCoroutine(fragment)
    }
}
