package app.mypage

import androidx.lifecycle.SavedStateHandle
import app.ui.AppViewModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.my.FcStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The withdrawal certification screen's model (ByeCertifyFragment, fragment_bye_certify): where the
 * certification stands ([fcStatus]), the certification request data ([bState]) and the progress overlay.
 * The screen names it WithdrawReasonViewModel; the reason screen's model of that name has none of these.
 */
class ByeCertifyViewModel(
    savedStateHandle: SavedStateHandle,
) : AppViewModel() {

    val titleBarModel = TitleBarModel()

    /** Where the certification stands; ByeCertifyFragment shows a popup for each status. */
    val fcStatus = MutableStateFlow(FcStatus.NONE)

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
            fcStatus.value = FcStatus.AUTH_COMPLETE
        } else {
            dismissProgress()
        }
    }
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
