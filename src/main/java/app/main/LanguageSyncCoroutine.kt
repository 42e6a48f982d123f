/*
 * Compares the stored preferred language with the given locale's language code. On a mismatch it
 * writes preferences.getPreferredLanguage() through updateAppLanguageUseCase and reports true to
 * onSelected; otherwise it reports false.
 */
package app.main

import app.core.LocaleUtils
import app.logging.Logger2
import java.util.Locale

internal suspend fun MainViewModel.languageSyncCoroutine(
    primaryLocale: Locale,
    onSelected: (Boolean) -> Unit,
) {
    if (isChangeAppLanguageUseCase.preferenceManager.getPreferredLanguage() != primaryLocale.language) {
        LocaleUtils.primaryLocale(appContext).language
        LocaleUtils.defaultLocale(appContext).language
        Logger2.log()
        updateAppLanguageUseCase.setPreferredLanguage(preferences.getPreferredLanguage())
        onSelected(true)
    } else {
        onSelected(false)
    }
}
