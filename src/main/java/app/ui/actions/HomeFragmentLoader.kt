package app.ui.actions

import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentLoader(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The block returns at once, so each lifecycle restart ends immediately.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs while the fragment is at least CREATED.
    }
}
