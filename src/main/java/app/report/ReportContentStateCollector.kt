/*
 * Runs ReportContentInitializer for the fragment each time the fragment reaches STARTED and
 * cancels it when the fragment drops below STARTED; collect suspends until the lifecycle is
 * destroyed.
 */
package app.report

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.report.ReportContentFragment
import kotlinx.coroutines.CoroutineScope

class ReportContentStateCollector(
    val fragment: ReportContentFragment,
){
    suspend fun collect(){
        @Suppress("UNCHECKED_CAST")
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ReportContentInitializer(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
