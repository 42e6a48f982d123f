/*
 * Holds the language option for the language settings screen. It is seeded once at construction
 * from the first system locale and exposed read-only. On Android 13 and later it reads the
 * LocaleManager system locales; on earlier versions it reads the system Resources configuration.
 * Nothing here changes the option after construction.
 */
package jalvitro.mobile.ui.screen.language

import android.app.LocaleManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.language.Chinese
import app.language.English
import app.language.Japanese
import app.language.Korean
import app.usecase.GetServiceSummaryUseCase
import app.remoteconfig.UserSession as PreferenceStore

class LanguageSettingViewModel(
    appContext: Context,
    val preference: PreferenceStore,
    val updateAppLanguageUseCase: GetServiceSummaryUseCase,
) : BaseViewModel() {

    // Initial option follows the first system locale, English when unsupported.
    private val _languageOption = run {
        val locales = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            with(appContext.getSystemService(Context.LOCALE_SERVICE)) {
                // A null LOCALE_SERVICE gives an empty list, so locales[0] is null and the default
                // locale is used instead.
                if(this == null) LocaleListCompat.getEmptyLocaleList()
                else LocaleListCompat.wrap((this as LocaleManager).systemLocales)
            }
        } else ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        // Only the language code counts, so zh-TW and zh-CN both give zh and map to Chinese.
        val lang = (locales[0] ?: Locale.getDefault()).language
        val option = when (lang) {
            Locale.KOREAN.language -> Korean
            Locale.ENGLISH.language -> English
            Locale.CHINESE.language -> Chinese
            Locale.JAPANESE.language -> Japanese
            else -> English
        }
        MutableStateFlow(option)
    }
    val uiState = _languageOption.asStateFlow()
}
