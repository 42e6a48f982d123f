package main

import app.main.StartedLifecycleLauncher
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the home country (region and language) setting each time a screen posts
 * HomeCountrySetting; the dialogs open only while the activity is STARTED.
 */
class LanguageChangeObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        StartedLifecycleLauncher(activity)
    }
}
