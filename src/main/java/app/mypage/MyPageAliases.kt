package app.mypage

import app.remoteconfig.UserSession
import app.ui.AppViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.mypage.MyInfoSnsViewModel

/** The stored member profile (the login profile); no evidence beyond WithdrawAccountAction for another store. */
fun UserSession.getMemberTemplate() = getLoginProfile()

/** A long snackbar with [message] (ShowMessageAfterDelay). */
fun AppViewModel.emitLongSnackbar(message: String) = showLongSnackbarMessage(message)

/** The SNS provider picks the info screen starts a login for (DispatchCollector kind 12 reads MemberProviderType). */
val MyInfoSnsViewModel.events get() = snsLoginEvent

/**
 * A "refresh" result for the info screen (MyInfoResultListener kind 0): reloads the linked accounts and
 * the summary, as the screen's load and start steps do.
 */
suspend fun RefreshMyInfoCoroutine(viewModel: MyInfoSnsViewModel) {
    viewModel.loadAccounts()
    viewModel.loadSummary()
}

/** The scrap list's option-sheet request (MyScrapViewModel.bottomSheetRequest), as MyScrapClickHandler names it. */
typealias ReviewOptionEvent = ReviewPositionEvent

/** The card the option sheet is for. */
val ReviewPositionEvent.content get() = item

/** The scrap review option sheet's click listener, as MyScrapClickHandler names it. */
typealias OptionSelectListener = ScrapItemClickListener

/** Whether a response failed, as the coupon load asks it (FetchCouponsAction). */
fun jalvitro.mobile.domain.model.network.common.BaseModel.isFailed(): Boolean = isFailed

/** The pager's pages (LoadMoreRepliesAction emits the two reply cards on it). */
val ReplyViewModel.repliesState get() = replyPages

/** Loads the next page of TV replies by the saved cursor, while there is one (the TV page's list end). */
fun ReplyViewModel.getTvRepliesMore() {
    if (!nextTvReplysUrl.isNullOrEmpty()) viewModelScope.launch { FetchNextTvRepliesAction(this@getTvRepliesMore)() }
}

/** Loads the next page of promotion replies, as [getTvRepliesMore] does for TV replies. */
fun ReplyViewModel.getPromotionRepliesMore() {
    if (!nextPromotionReplysUrl.isNullOrEmpty()) viewModelScope.launch { PromotionNextPageLoader(this@getPromotionRepliesMore).load() }
}

/** The unlink job as a coroutine block, for Java launch calls (EnableStateLambda). */
fun DeleteSnsAccountCoroutine.asBlock(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { run() }

/** The page load as a coroutine block, for Java launch calls (ScrapPageChangeListener). */
fun ScrapListLoader.asBlock(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { load() }
