/*
 * Sends each service summary state to an ActivityEventCollector of kind 0. The collect never
 * completes, so the function returns Nothing.
 */
package app.main

import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.collectOrderStateFlow(
    activity: MainActivity
): Nothing = activity.viewModel.serviceSummaryState.collect(ActivityEventCollector(activity, 0))
