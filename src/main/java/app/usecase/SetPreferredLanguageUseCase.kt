/*
 * Stores the chosen BCP-47 language tag and applies it as the app-wide locale list.
 */
package app.usecase

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.remoteconfig.UserSession

/**
 * BCP-47 언어 태그를 저장하고 AppCompatDelegate locale 을 갱신.
 */
class SetPreferredLanguageUseCase(
    val preferenceManager: UserSession,
) {
    fun setPreferredLanguage(preferredLanguage: String) {
        // commit writes synchronously, so the tag is saved before the locale change can recreate
        // activities.
        preferenceManager.prefs.edit().putString("preferred_language", preferredLanguage).commit()
        val list = LocaleListCompat.forLanguageTags(preferredLanguage)
        AppCompatDelegate.setApplicationLocales(list)
    }
}
