/*
 * Holds the recommender screen's state: the invite-code text and a flag, each a mutable state flow
 * that is also exposed read-only, plus the hyperlink text resources. Construction starts observing
 * preference data. Submitting launches a RequestRecommendCoroutine with the trimmed code, and
 * skipping posts a confirm/cancel dialog through the event bus. Both actions log an attribution
 * event only when some code has been entered.
 */
package recommender

import app.ui.logAttributionEvent
import app.ui.AppViewModel
import app.dialog.TitleContents
import app.dialog.EventBus as CommonNavigationHolder
import app.usecase.RecommendUseCase
import app.usecase.PreferenceStorageHolder
import app.usecase.PreferenceStorageHolder as CoroutineScopeHolder
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.ui.component.common.HyperLinkItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecommenderViewModel(
   val requestRecommendUseCase: RecommendUseCase,
    val getInviteCodeUseCase: CoroutineScopeHolder,
    val clearInviteCodeUseCase: PreferenceStorageHolder,
) : AppViewModel() {

    // 초대 코드 입력 상태
    val inviteCodeState: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Read-only view for the UI; writers go through inviteCodeState.
     */
    val inviteCodeFlow: StateFlow<String> = inviteCodeState.asStateFlow()

    /**
     * RequestRecommendCoroutine reads this flag on success: true logs the URL-filled completion
     * key and false the typed one.
     */
    val isEnabledState = MutableStateFlow(false)
    val isEnabledFlow: StateFlow<Boolean> = isEnabledState.asStateFlow()

    val hyperLinkItem = HyperLinkItem(
        originContentRes = 2_132_019_218,
        accentWordRes = 2_132_018_587,
        accentColorRes = 2_131_100_687,
        accentStyleRes = 2_132_083_005
    )

    /**
     * Observation runs in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            ObserveUserDataCoroutine(this@RecommenderViewModel).run()
        }
    }


    // 추천인 제출
    fun submitInviteCode() {
        // Leading and trailing spaces are dropped before sending, so "  AB12 " is sent as "AB12".
        val inviteCode = inviteCodeState.value.trim()

        // launch returns at once, so the attribution log below runs before the request finishes.
        viewModelScope.launch {
            RequestRecommendCoroutine(this@RecommenderViewModel, inviteCode).run()
        }

        // This check reads the raw field value rather than the trimmed copy, and the request above
        // is launched either way.
        if (inviteCodeState.value.isNotEmpty())
            logAttributionEvent(AttributionKeys.JOIN_InvitePointClickDone)
    }

    // 건너뛰기 다이얼로그 표시
    fun showSkipDialog() {
        // Confirm and cancel get separate SkipDialogCallback instances built with index 0 and 1.
        CommonNavigationHolder.post(
            TitleContents(
                title = 2_132_017_791,
                description = 2_132_017_790,
                confirm = 2_132_017_789,
                cancel = 2_132_017_788,
                onConfirmListener = SkipDialogCallback(this, 0),
                onCancelListener = SkipDialogCallback(this, 1)
        ))

        if (inviteCodeState.value.isNotEmpty())
            logAttributionEvent(AttributionKeys.JOIN_InvitePointClickSkip)
    }

}
