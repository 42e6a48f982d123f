package app.login2

import androidx.lifecycle.viewModelScope
import app.adapter.createDiffListManager
import app.button2.ButtonSpec
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.MemberProviderType
import java.util.function.Supplier
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import provider.ProviderPrimaryCellModel
import jalvitro.mobile.ui.screen.login.start.SystemEvent

/**
 * The start (login) screen: the provider buttons bound to fragment_login_start, the label of the
 * last-used provider, and the login / sign-up / ID sign-up events StartFragment collects.
 */
class LoginViewModel(
    val preferences: UserSession,
    val appConfig: WebviewUrlConfiguration,
) : AppViewModel() {

    /** Shown under the buttons by the layout (message text) while it is not empty. */
    @JvmField
    val locale = MutableStateFlow("")

    /**
     * One primary cell per button spec; a click goes through [loginWith].
     * Every provider's button is listed in ButtonSpec order, the id/password (SYSTEM) login last:
     * the start screen has no other control that starts it (its hint link and contact button do
     * other things). No evidence beyond ButtonSpec of a per-locale choice here.
     */
    @JvmField
    val loginButtons: DiffListManager = createDiffListManager(
        ItemDiffCallback(),
        ButtonSpec.entries
            .map { ProviderPrimaryCellModel(it, ProviderSelectionReference(this)) },
        null,
    )

    /** The Kakao logo is shown only when a Kakao button is listed. */
    @JvmField
    val hasKakaoLogin: Boolean = ButtonSpec.entries.any { it.provider == Constants.Provider.KAKAO }

    /** No replay: an event emitted while nothing collects is dropped. */
    val loginEvent = MutableSharedFlow<MemberProviderType>()
    val signUpEvent = MutableSharedFlow<MemberProviderType>()

    /** ID (phone) sign-up. */
    val munjadaEvent = MutableSharedFlow<Unit>()

    /** The provider name of the last login, read anew each time. */
    val selectedProvider = Supplier<String> { preferences.getLatestLogin() }

    /** The label of [selectedProvider], set by ProviderLabelLauncher. */
    val stateFlow = MutableStateFlow("")

    /**
     * Matching is by enum name, so a provider with no MemberProviderType of the same name emits
     * nothing.
     */
    fun loginWith(provider: Constants.Provider) {
        MemberProviderType.entries.find { it.name == provider.name }
            ?.let { type -> viewModelScope.launch { loginEvent.emit(type) } }
    }

    /** One-shot notices for the start screen (no replay: a notice nobody collects is dropped). */
    val systemEvents = MutableSharedFlow<SystemEvent>()

    /** The screen state StartFragment collects: the last-login provider label of [stateFlow]. */
    val uiState get() = stateFlow

    /** Results of the LINE login activity (true = signed in), as StartFragment forwards them. */
    val lineLoginResults = MutableSharedFlow<Boolean>()

    /** Forwards a LINE login result; no evidence beyond StartFragment of what follows it. */
    suspend fun onLineLoginResult(isSuccess: Boolean) {
        lineLoginResults.emit(isSuccess)
    }
}
