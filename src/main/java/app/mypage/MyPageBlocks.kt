@file:JvmName("MyPageBlocks")
package app.mypage

import app.ui.logAttributionEvent
import app.ui.cell.EventLargeVerticalCell
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent
import jalvitro.mobile.domain.model.ui.tv.TvContent
import kotlinx.coroutines.CoroutineScope

/*
 * The Java actions of this package launch these blocks (Java can't write suspend lambdas; the
 * coroutine classes here expose suspend members instead).
 */

/** Unscraps a tv video of the scrap list (see DeleteScrapTvCoroutine). */
fun deleteScrapTvBlock(viewModel: MyScrapViewModel, content: TvContent): suspend CoroutineScope.() -> Unit =
    { DeleteScrapTvCoroutine(viewModel, content).execute() }

/** Deletes one of the member's tv replies (see DeleteTvsReplyCoroutine). */
fun deleteTvsReplyBlock(viewModel: ReplyViewModel, content: TvsReplyContent): suspend CoroutineScope.() -> Unit =
    { DeleteTvsReplyCoroutine(viewModel, content)() }

/** Deletes one of the member's promotion replies (see DeletePromotionReplyCoroutine). */
fun deletePromotionReplyBlock(viewModel: ReplyViewModel, content: PromotionReplyContent): suspend CoroutineScope.() -> Unit =
    { DeletePromotionReplyCoroutine(viewModel, content)() }

/** Loads the next points page (see PointsPageLoader). */
fun pointsPageBlock(viewModel: PointsViewModel): suspend CoroutineScope.() -> Unit =
    { PointsPageLoader(viewModel).execute() }

/** Emits the points screen's Unit signal (see SignalEmitter). */
fun pointsSignalBlock(viewModel: PointsViewModel): suspend CoroutineScope.() -> Unit =
    { SignalEmitter(viewModel).execute() }

/**
 * Unscraps [content] from the scrap list's event tab (EventContentAction kind 1, after the confirm
 * dialog). Written like deleteScrapHospital / DeleteScrapTvCoroutine for the other tabs; no evidence
 * beyond EventContentAction and AttributionKeys.MY_DeleteScrapEventComplete.
 */
fun eventUnscrapBlock(viewModel: MyScrapViewModel, content: EventContentModel): suspend CoroutineScope.() -> Unit = {
    // The new state is the negation of the current one, so a scrapped event is unscrapped.
    val response = viewModel.eventItemScrapUseCase.setScrap(content.eventId, !content.isScrapState.value)
    val result = try {
        if (response.code() == 200) {
            response.body()
        } else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
        }
    } catch (e: Exception) {
        null
    }
    if (response.code() == 200 && result != null) {
        val list = (viewModel.getRecyclerViewStateFor<Any>(ScrapCountEnums.SALES_EVENT).a() as Iterable<*>)
            .filterNot { (it as EventLargeVerticalCell).content.eventId == content.eventId }
        viewModel.getRecyclerViewStateFor<Any?>(ScrapCountEnums.SALES_EVENT).e(list, null)
        if (list.isEmpty()) {
            viewModel.getListStateFor(ScrapCountEnums.SALES_EVENT).setValue(ListLoadingType.getListState(list))
        }
        viewModel.reloadScraps()
        viewModel.logAttributionEvent(AttributionKeys.MY_DeleteScrapEventComplete, content.attributionCommonEventProperty, content.attributionExceptBrazeEventProperty)
    }
}
