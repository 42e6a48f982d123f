/*
 * Builds the secondary login-provider list for the device's best-matching supported language. A
 * tapped provider is relayed through a shared flow. Each item's callback is onClickLoginType,
 * which emits into _state, and state exposes that same object.
 */
package jalvitro.mobile.ui.bottomsheet.provider

import D1.FlowUtils
import flow.StateFlowFactory
import app.diff.DiffListAdapter
import app.button2.ButtonSpec as LoginProvider
import android.content.Context
import androidx.core.app.LocaleManagerCompat as j
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.util.Locale
import app.home.cards.ItemDiffCallback as ProviderDiffCallback
import provider.ProviderSecondaryCellModel as LoginProviderItem

class ProviderBottomSheetViewModel(appContext: Context) : BaseViewModel() {
    val _state = StateFlowFactory.createMutableSharedFlow<Constants.Provider>(0, 0, 7)
    val state = _state

    val adapter: DiffListAdapter<LoginProviderItem>

    init {
        val appLocaleListCompat = j.getSystemLocales(appContext)
        val languageEnv = Constants.LanguageEnv.entries.map { it.language }
        // Best match among the supported languages, else the device default
        val safeLocale: Locale =
            appLocaleListCompat.firstMatch(languageEnv.toTypedArray())
                ?: Locale.getDefault()
        val localeProviders = Constants.LocaleProviders.from(safeLocale)

        // Keeps the order of the locale's secondary list; a provider with no matching button entry
        // is dropped rather than shown.
        val providers = localeProviders.secondary.mapNotNull { provider ->
            LoginProvider.entries.firstOrNull { it.provider == provider }
        }

        adapter = FlowUtils
            .adapterOf(
                ProviderDiffCallback(),
                providers.map {
                    LoginProviderItem(it, ::onClickLoginType)
                },
                null
            )
    }

    fun onClickLoginType(provider: Constants.Provider) {
        // tryEmit does not suspend and its result is ignored, so any emission it refuses is lost.
        _state.tryEmit(provider)
    }
}
