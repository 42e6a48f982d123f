/*
 * Collects EventBus.events through MainRootEventFlow with argument 6 and hands each value to a
 * MainRootEventBusCoroutine built for the fragment.
 */
package app.explore

import app.dialog.EventBus
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest
import app.explore.IndexedFlowMapper as MainRootEventFlow

internal class MainRootStartJob(
    private val fragment: MainRootFragment,
) {

    private suspend fun run() {
        // collectLatest cancels a handler still running when a newer value arrives.
        MainRootEventFlow(EventBus.events, 6)
            .collectLatest(MainRootEventBusCoroutine(mainRootFragment = fragment)::invoke)
    }

    suspend operator fun invoke() = run()
}
