/*
 * Saves a chosen language and then signals navigation. It stores the language in preferences,
 * refreshes the shown language, tells the members service when the user is logged in, and finally
 * emits a navigation status.
 */
package app.mypage

import kotlinx.coroutines.CoroutineScope
import app.api.MembersRepository

internal class PreferredLanguageSaver(
    private val viewModel: AboutViewModel,
    private val language: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // commit writes synchronously, and its boolean result is ignored.
        viewModel.preferences.prefs.edit().putString("preferred_language", language).commit()
        viewModel.showPreferredLanguage()

        if (viewModel.preferences.isLoggedIn()) {
            (viewModel.updateLanguageUseCase.memberRepository as MembersRepository).membersService.updateSummaryLanguage()
        }

        val navigate = SettingNavigate

        val channel = viewModel.statusLiveData

        // Resetting the value to null right after the event leaves no navigation value held for
        // later reads.
        channel.value = navigate
        channel.value = null
    }
}
