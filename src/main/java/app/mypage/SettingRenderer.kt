package app.mypage

import androidx.lifecycle.asFlow
import jalvitro.mobile.ui.screen.my.MySettingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * What the settings screen runs while STARTED (SettingFlowLauncher): each marker the view model posts on
 * statusLiveData (LanguageBottomsheetArgs from AboutClickHandler, the language saver's marker) goes to
 * SettingClickHandler's marker branch (kind 1), which opens the language sheet or the loading overlay.
 */
class SettingRenderer(
    private val fragment: MySettingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = SettingClickHandler(fragment, 1)
        fragment.viewModel.statusLiveData.asFlow().collect { handler(it) }
    }
}
