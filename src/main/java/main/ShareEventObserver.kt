package main

import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The activity-level share collector. Sharing itself runs in the share sheet
 * (ShareDialogFragment), so nothing is left for the activity to collect.
 */
class ShareEventObserver(
    private val continuation: Any?,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // no evidence beyond the launch site in MainActivity.onCreate
    }
}
