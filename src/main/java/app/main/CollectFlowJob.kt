/*
 * Passes every navigation-channel value to the activity's event collector, suspending while it
 * collects.
 */
package app.main

import jalvitro.mobile.ui.MainActivity

internal suspend fun MainActivity.CollectFlowJob() {
    viewModel.navigationChannel.collect(ActivityEventCollector(this, 1))
}
