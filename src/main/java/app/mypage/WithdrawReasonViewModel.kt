package app.mypage

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import resource.ResourceManager
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.ByeUseCase
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WithdrawReasonViewModel(
    appContext: Context,
    val byeUseCase: ByeUseCase,
    val pref: UserSession,
    savedStateHandle: SavedStateHandle,
    val resourceManager: ResourceManager
) : AppViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(2132018033))
    }
    /**
     * Null when "reasons" is absent from the saved state.
     */
    val reasons = savedStateHandle.get<List<jalvitro.mobile.domain.model.network.auth.Bye.RQ.Reasons>>("reasons")
    /**
     * Null means no reason has been chosen yet.
     */
    val selectedReason = MutableStateFlow<String?>(null)
    val otherReasonText = MutableStateFlow("")
    val eventChannel = MutableSharedFlow<Any>()
    /**
     * This is the same mutable flow, not a read-only view, so holders of it can emit too.
     */
    val events = eventChannel

    /** Where the certification stands; ByeCertifyFragment shows a popup for each status. */
    val fcStatus = MutableStateFlow(jalvitro.mobile.ui.screen.my.FcStatus.NONE)

    /**
     * The certification request (user CI, PG code, order id, key, Iamport config). Read from the
     * "certifyInfo" argument when given; no evidence beyond ByeCertifyFragment for another source.
     */
    val bState = MutableStateFlow(savedStateHandle.get<ByeCertifyInfo>("certifyInfo"))

    /** The user's name and birth date shown in the post-ban guide (post_bye_f_d). */
    var userNmBir: String = savedStateHandle.get<String>("userNmBir") ?: ""

    /** The certification starts at most once per view model. */
    var isFirstOpen = true

    /** Shows the loading overlay while the certification is prepared. */
    fun pauseProgress() = showLoading()

    /** Hides the loading overlay. */
    fun dismissProgress() = hideLoading()

    /**
     * Whether the certification can start: the request holds a user CI and a key. No evidence beyond
     * ByeCertifyFragment for a server look-up here.
     */
    suspend fun retrieveByeUserInfo(): Boolean {
        val info = bState.value ?: return false
        return info.userCi.isNotEmpty() && info.key.isNotEmpty()
    }

    /** The certification screen returned: [ok] marks it complete, else the progress is dismissed. */
    fun onCertifyResult(ok: Boolean) {
        if (ok) {
            fcStatus.value = jalvitro.mobile.ui.screen.my.FcStatus.AUTH_COMPLETE
        } else {
            dismissProgress()
        }
    }

    /** The withdrawal confirmed (ALERT_BYE): sends the reasons and, once done, clears the session. */
    fun withdraw() = viewModelScope.launch { WithdrawAccountAction(this@WithdrawReasonViewModel).run() }
}

/** The Iamport configuration part of the certification request: [splitKey] is the user code. */
data class ByeCertifyConf(val splitKey: String?) : java.io.Serializable

/** The certification request ByeCertifyFragment hands to the Iamport certification screen. */
data class ByeCertifyInfo(
    val userCi: String,
    val conf: ByeCertifyConf?,
    val pgCode: String,
    val orderId: String,
    val key: String,
) : java.io.Serializable
