/*
 * Backs a home country setting screen. It reads an optional source screen name from saved state
 * and holds the current country from phoneNumberCountryManager in a state flow. A derived flow, a
 * shared event flow and a loading flag are exposed through wrapper objects. buildCountryOptions
 * produces the list of country display names to pick from. Nothing in this class writes
 * countryCodeState or calls patchProfileHomeCountryCodeUseCase.
 */
package jalvitro.mobile.ui.screen.user

import app.remoteconfig.UserSession as PreferenceStore

import Bc.MenuSummaryMapper

import Fa.PatchHomeCountryCodeUseCase

import flow.ReadOnlyStateFlow
import kotlinx.coroutines.flow.SharingStartedKt
import flow.StateFlowFactory
import Ne.StateFlowWrapper

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.screen.base.BaseViewModel

import java.util.Locale

import ra.PhoneNumberCountryManager

class HomeCountrySettingViewModel(
    val appContext: Context,
    preference: PreferenceStore,
    val patchProfileHomeCountryCodeUseCase: PatchHomeCountryCodeUseCase,
    val phoneNumberCountryManager: PhoneNumberCountryManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * A missing key gives an empty string rather than null.
     */
    val fromScreen: String = savedStateHandle.get<String>("bottom_sheet_from_screen") ?: ""
    val countryCodeState = StateFlowFactory.createState(phoneNumberCountryManager.currentCountry())

    /**
     * The derived flow runs in viewModelScope, so its sharing ends when the view model is cleared.
     */
    val countryCodeFlow = StateFlowFactory.stateIn(
        MenuSummaryMapper(2, countryCodeState),
        viewModelScope,
        SharingStartedKt.defaultStrategy(),
        null
    )

    val countrySelectEventFlow = StateFlowFactory.createShared(0, 0, 7)
    val countrySelectEvents = StateFlowWrapper(countrySelectEventFlow)

    val isLoadingState = StateFlowFactory.createState(false)
    /**
     * Only isLoadingState is writable; observers get it through the isLoading wrapper.
     */
    val isLoading = ReadOnlyStateFlow(isLoadingState)

    // Preferred countries (the one matching the device language first), then all countries, without duplicates.
    fun buildCountryOptions(): List<String> {
        // The language is read on every call, so a locale change takes effect on the next call.
        // Only Korean, Chinese and Japanese map to a region; for example, Japanese puts
        // Locale.JAPAN.country first.
        val defaultLanguage = Locale.getDefault().language
        val defaultRegion = when (defaultLanguage) {
            Constants.LanguageEnv.KOREAN.language -> Locale.KOREA.country
            Constants.LanguageEnv.CHINESE.language -> Locale.CHINA.country
            Constants.LanguageEnv.JAPANESE.language -> Locale.JAPAN.country
            else -> null
        }
        val allCountries = phoneNumberCountryManager.countryLocales()
            .map { locale -> locale.displayCountry }
        // listOfNotNull drops the region when the language matched none of the three. Each code
        // becomes a name through a Locale without a language, shown in the default locale.
        val preferred = (listOfNotNull(defaultRegion) + Constants.PREFERRED_COUNTRY_CODES)
            .map { code -> Locale("", code).displayCountry }
        val preferred2 = preferred + allCountries
        // distinct keeps the first occurrence, so a preferred country stays near the top and its
        // later copy from allCountries is dropped.
        return preferred2.distinct()
    }
}
