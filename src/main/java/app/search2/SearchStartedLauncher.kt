/*
 * Runs BackPressedHandler each time the fragment reaches STARTED and cancels it when the fragment
 * falls below STARTED.
 */
package app.search2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.search.SearchFragment

class SearchStartedLauncher(private val fragment: SearchFragment) {
    suspend operator fun invoke(){
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            BackPressedHandler(fragment)()
        }
    }
}
