package app.mypage

import androidx.lifecycle.Observer
import jalvitro.mobile.ui.screen.my.MySettingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * What the settings screen runs while STARTED (SettingFlowLauncher): each marker the view model posts on
 * statusLiveData (LanguageBottomsheetArgs from AboutClickHandler, the language saver's marker) goes to
 * SettingClickHandler's marker branch (kind 1), which opens the language sheet or the loading overlay.
 * The markers are observed one by one: the posters clear the value right after setting it.
 */
class SettingRenderer(
    private val fragment: MySettingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = SettingClickHandler(fragment, 1)
        val observer = Observer<Any?> { handler(it) }
        fragment.viewModel.statusLiveData.observe(fragment.viewLifecycleOwner, observer)
        try {
            awaitCancellation()
        } finally {
            fragment.viewModel.statusLiveData.removeObservers(fragment.viewLifecycleOwner)
        }
    }
}
