/*
 * Builds the start screen's login provider list from the device locale and turns a tap on a
 * provider into a MemberProviderType event. The locale picks a Constants.LocaleProviders set. Its
 * primary providers become ProviderItem rows wired to onClickLoginType, which emits on
 * pendingEvents. The list and hasKakao are computed once, at construction.
 */
package jalvitro.mobile.ui.screen.login.start

import android.content.Context
import androidx.core.app.LocaleManagerCompat
import androidx.lifecycle.viewModelScope
import flowutil.FlowUtils
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.ui.screen.base.BaseViewModel
import items.ProviderItem
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loginui.ProviderEntry
import app.remoteconfig.UserSession as PreferenceStore
import policy.DefaultSharingPolicy

internal class StartViewModel(
    appContext: Context,
    private val preferenceStore: PreferenceStore,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : BaseViewModel() {
    private val _message = MutableStateFlow("")
    val message = _message.asStateFlow()

    private val _pendingEvents = MutableSharedFlow<MemberProviderType>()
    val pendingEvents = _pendingEvents

    val providerItems = run {
        // first system locale that matches a supported language, else the default locale
        val systemLocale = LocaleManagerCompat.getSystemLocales(appContext)
            .getFirstMatch(Constants.LanguageEnv.entries.map { it.language }.toTypedArray())
            ?: Locale.getDefault()
        // If no system locale matches a supported language, Locale.getDefault() is used, so a
        // provider set is always looked up.
        val localeProviders = Constants.LocaleProviders.from(systemLocale)
        val items = buildList {
            // Primary order is kept, and providers with no matching ProviderEntry are skipped. For
            // example, a primary list of [A, B] where only B has an entry yields a single B row.
            localeProviders.primary.forEach { provider ->
                ProviderEntry.entries.firstOrNull { it.provider == provider }?.let {
                    add(ProviderItem(it, ::onClickLoginType))
                }
            }
        }
        FlowUtils.createListState(DefaultSharingPolicy(), items, null)
    }

    /**
     * Must stay below providerItems, because property initializers run in declaration order and
     * this reads providerItems.items.
     */
    private val hasKakao = providerItems.items.any { it.entry.provider == Constants.Provider.KAKAO }

    private fun onClickLoginType(provider: Constants.Provider) {
        // Provider types are matched by enum name, and a provider with no MemberProviderType of
        // the same name emits nothing. The SharedFlow has no replay, so an emit with no collector
        // is dropped.
        MemberProviderType.entries.find { it.name == provider.name }
            ?.let { type -> viewModelScope.launch { _pendingEvents.emit(type) } }
    }
}
