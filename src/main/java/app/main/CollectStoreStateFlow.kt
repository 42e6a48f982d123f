/*
 * Forwards each flowBuilder value to a DispatchCollector with case 28. Upstream collection runs
 * only while the activity is at least STARTED.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.provider.DispatchCollector
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.collectStoreStateFlow(
    activity: MainActivity
) = activity.viewModel.flowBuilder
    .flowWithLifecycle(
        activity.lifecycle,
        Lifecycle.State.STARTED
    ).collect(DispatchCollector(activity, 28))
