/*
 * Picks the starting language for the selection UI from the device's first system locale and
 * exposes it as a state flow. On API 33 and above the system locales come from LocaleManager. On
 * older versions they come from the system Resources configuration. The locale's language code is
 * then matched against the four LanguageOption objects, and anything else becomes English. The
 * class also exposes the UserSession and a LanguageUpdater that passes a language string to
 * SetPreferredLanguageUseCase.
 */
package app.language

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat as o_2
import android.app.LocaleManager as p_2
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.SetPreferredLanguageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.core.os.LocaleListCompat as l
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class LanguageSelectionViewModel @Inject constructor(
    @ApplicationContext appContext: Context,
    private val preference: UserSession,
    private val updateAppLanguageUseCase: SetPreferredLanguageUseCase
) : AppViewModel() {
    /**
     * A writable holder that init overwrites during construction; selectedLanguageFlow is its
     * read-only view.
     */
    val selectedLanguage = MutableStateFlow<LanguageOption>(English)
    val selectedLanguageFlow = selectedLanguage.asStateFlow()

    init {
        val locales: l = Build.VERSION.SDK_INT.let { sdk ->
            when {
                // If the locale service is missing, the list is empty, and the next step falls
                // back to Locale.getDefault().
                sdk >= 33 -> appContext.getSystemService(Context.LOCALE_SERVICE)
                    ?.let { lm -> l.wrap((lm as p_2).systemLocales) }
                    ?: l.getEmptyLocaleList()
                else -> o_2.getLocales(Resources.getSystem().configuration)
            }
        }

        // get(0) returns null on an empty list, so the default locale is used in that case.
        val locale = locales.get(0) ?: Locale.getDefault() // system locale

       // Only the language part is compared, so zh-TW maps to Chinese and en-GB to English, while
       // fr-FR falls to else and gives English.
       selectedLanguage.value = when(locale.language) {
            Locale.KOREAN.language -> Korean
            Locale.ENGLISH.language -> English
            Locale.CHINESE.language -> Chinese
            Locale.JAPANESE.language -> Japanese

           // English is basic.
           else -> English
       }
    }

    /** The stored preferences (the language dialog marks its popup as shown there). */
    val preferences: UserSession get() = preference

    /** Applies the chosen language (stores the tag and switches the app locale). */
    val languageUpdater = LanguageUpdater(updateAppLanguageUseCase)

    /**
     * A thin wrapper that passes the language string unchanged to the use case.
     */
    class LanguageUpdater(private val useCase: SetPreferredLanguageUseCase) {
        fun update(language: String) = useCase.setPreferredLanguage(language)
    }
}
