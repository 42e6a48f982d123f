/*
 * Builds the login screen's list of secondary provider cells for the device language and reports
 * each tapped provider through a shared flow.
 */
package app.identify.method

import android.content.Context
import androidx.core.app.LocaleManagerCompat
import androidx.lifecycle.viewModelScope
import app.home.cards.ItemDiffCallback
import provider.ProviderSecondaryCellModel
import app.list.DiffListManager
import app.button2.ButtonSpec
import app.ui.AppViewModel
import app.adapter.createDiffListManager
import jalvitro.mobile.domain.constants.Constants
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LoginViewModel(appContext: Context) : AppViewModel() {
    /**
     * With no replay or buffer, emit waits for current collectors, and a tap while none is
     * collecting is lost.
     */
    private val providerState = MutableSharedFlow<Constants.Provider>()
    val providerStateFlow: SharedFlow<Constants.Provider> = providerState
    /**
     * Providers without a matching ButtonSpec entry are dropped, so the list can be shorter than
     * the secondary list.
     */
    @JvmField
    val adapter: DiffListManager =
        createDiffListManager(
            ItemDiffCallback(),
            Constants.LocaleProviders.from(
                // Best match among the supported languages, else the default locale.
                LocaleManagerCompat.getSystemLocales(appContext).getFirstMatch(Constants.LanguageEnv.entries.map { it.language }.toTypedArray())
                    ?: Locale.getDefault(),
            ).secondary.mapNotNull { provider ->
                ButtonSpec.entries.find { it.provider == provider }
                    ?.let { ProviderSecondaryCellModel(it, ::onClickLoginType) }
            },
            null,
        )

    /**
     * Passed by reference into each cell; launching in viewModelScope lets the suspending emit run
     * from a plain click callback.
     */
    fun onClickLoginType(provider: Constants.Provider) {
        viewModelScope.launch { providerState.emit(provider) }
    }
}
