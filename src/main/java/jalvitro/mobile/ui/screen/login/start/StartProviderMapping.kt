package jalvitro.mobile.ui.screen.login.start

import jalvitro.mobile.domain.model.enums.MemberProviderType

/**
 * The start screen's provider for a member provider type emitted by the login view model.
 * SYSTEM is the ID/password login; types the start screen's dispatch has no branch for (EMAIL, FACEBOOK:
 * StartFragment hands those to app.login2.LoginProviderCollector) give null.
 */
fun MemberProviderType.toStartProvider(): StartProvider? = when (this) {
    MemberProviderType.LINE -> StartProvider.LINE
    MemberProviderType.NAVER -> StartProvider.NAVER
    MemberProviderType.KAKAO -> StartProvider.KAKAO
    MemberProviderType.APPLE -> StartProvider.APPLE
    MemberProviderType.GOOGLE -> StartProvider.GOOGLE
    MemberProviderType.SYSTEM -> StartProvider.PASSWORD
    else -> null
}

/** isOnce = true logs the event only the first time (AppViewModel's isUnique). */
fun app.login2.LoginViewModel.logAttribution(key: jalvitro.mobile.domain.attribution.AttributionKeys, isOnce: Boolean) =
    logAttributionEvent(key, isUnique = isOnce)

/** The provider name of the last login (as Constants.Provider.from reads it). */
fun app.remoteconfig.UserSession.getLoginProvider(): String = getLatestLogin()

/**
 * The provider of the last login, for the start button's label: one value read when collected
 * (SYSTEM, the ID/password login, is PASSWORD; no or an unknown last login gives null).
 */
val app.login2.LoginViewModel.providerFlag: kotlinx.coroutines.flow.Flow<StartProvider?>
    get() = kotlinx.coroutines.flow.flow {
        val provider = jalvitro.mobile.domain.constants.Constants.Provider.from(selectedProvider.get())
        emit(
            if (provider == jalvitro.mobile.domain.constants.Constants.Provider.SYSTEM) StartProvider.PASSWORD
            else StartProvider.entries.firstOrNull { it.name == provider?.name }
        )
    }

/**
 * The "start with another method" link of fragment_login_start: the underlined hint text under
 * the login buttons (ContactUsBinding underlines it on every full bind).
 */
internal val app.ui.binding.ContactUsBinding.otherProviders: android.widget.TextView
    get() = hintText

/**
 * Runs [block] on the title bar view model (StartFragment and SystemLogInFragment call it with an
 * empty block); no evidence beyond those two callers of further set-up.
 */
internal fun app.explore.TitleBarViewModel.setup(block: app.explore.TitleBarViewModel.() -> Unit) = block()

/** The start button's label: the binding's contact button when it is a text view (else no label is set). */
val app.ui.binding.ContactUsBinding.btnText: android.widget.TextView?
    get() = contactButton as? android.widget.TextView
