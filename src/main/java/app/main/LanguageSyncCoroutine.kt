package app.main

import app.core.LocaleUtils
import app.logging.Logger2
import java.util.Locale

internal suspend fun MainViewModel.languageSyncCoroutine(
    primaryLocale: Locale,
    onSelected: (Boolean) -> Unit,
) {
    if (isChangeAppLanguageUseCase.repository.getSavedLanguage() != primaryLocale.language) {
        LocaleUtils.primaryLocale(appContext).language
        LocaleUtils.defaultLocale(appContext).language
        Logger2.log()
        updateAppLanguageUseCase(userSession.getPreferredLanguage())
        onSelected(true)
    } else {
        onSelected(false)
    }
}
