/*
 * While the home fragment's lifecycle is at least CREATED, this suspend step runs
 * HomeFragmentLoader, and cancels it once the fragment drops below CREATED.
 */
package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

internal class CollectHomeLifecycle(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, HomeFragmentLoader(fragment))
    }
}
