package main

import app.main.externalPackagesReportTask
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Reports once per launch which known external apps are installed (and whether notifications are
 * on) through the main view model.
 */
class ExternalAppObserver(
    private val continuation: Any?,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.externalPackagesReportTask()
    }
}
