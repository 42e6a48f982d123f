package app.main

import jalvitro.mobile.ui.MainActivity

/**
 * Reloads the member templates the main screen shows after a logout post (TemplateCollectionStarter):
 * the member's service summary template, which the badge and review prompt read; a failed load
 * clears it (see [loadSummary]).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun LoadTemplatesCoroutine(viewModel: MainViewModel, activity: MainActivity) {
    viewModel.loadSummary()
}
