/*
 * Routes many view callbacks through one two-argument function reference, choosing the action by
 * kind and casting receiver to the view model or holder that kind targets. Most branches forward a
 * cell to a view model method. Some also log an attribution event, and two set a singleEvent value
 * and then clear it to null. Each kind must be paired with the matching receiver and argument
 * types, or the casts throw ClassCastException. Every branch returns Unit except kind 3, which
 * returns the result of handle.
 */
package app.ui.actions

import app.ui.logAttributionEvent
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.geometry.Rect as ViewBoundsHolder
import app.my.card.ByeCheckCell
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import app.explore.ExploreViewModel
import androidx.compose.ui.focus.FocusDirection as FocusDirectionValue
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonCategoryProperty
import jalvitro.mobile.domain.attribution.CommonSearchProperty
import jalvitro.mobile.domain.attribution.CommonTabProperty
import jalvitro.mobile.domain.model.enums.SearchFilterClick
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.CommonTabCell
import jalvitro.mobile.ui.component.reservation.TimescheduleCell
import jalvitro.mobile.ui.component.review.ReviewCategoryCell
import hospitalmap2.HospitalMapViewModel
import app.ui.host.ComposeViewHost
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import app.ui.actions.CrashReportHandler as CoroutineErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mypage.MyPageViewModel
import reservation.ReservationInputViewModel
import reservation.ReservationViewModel
import app.search2.SearchViewModel
import app.tv.TvListTab
import app.tv.TvListViewModel
import app.tv.TvsSingleEvent

/**
 * The first six parameters go straight to FunctionReferenceImpl, and kind alone selects the branch
 * in invoke.
 */
class ReviewCallbackFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> kotlin.Unit.also {
            val cell = p2 as ReviewCategoryCell
            val viewModel = receiver as ReviewViewModel
            // Level 1 selection; the logged property carries the cell value in its second slot.
            viewModel.selectCategory(1, cell)
            viewModel.logAttributionEvent(
                AttributionKeys.REVIEW_2ndCategoryClick,
                CommonCategoryProperty(null, cell.value, null),
            )
        }

        1 -> kotlin.Unit.also {
            val cell = p2 as ReviewCategoryCell
            val viewModel = receiver as ReviewViewModel
            // Level 2 selection; the logged property carries the cell value in its third slot
            // instead.
            viewModel.selectCategory(2, cell)
            viewModel.logAttributionEvent(
                AttributionKeys.REVIEW_TreatmentCategoryClick,
                CommonCategoryProperty(null, null, cell.value),
            )
        }

        2 -> kotlin.Unit.also {
            // p1 is the tab index; casting to Number accepts any boxed numeric type.
            val index = (p1 as Number).toInt()
            val cell = p2 as CommonTabCell
            val viewModel = receiver as ReviewViewModel
            val singleEvent = viewModel.singleEvent
            // The event is set and then cleared to null, so the holder does not keep it as its
            // current value after this call.
            singleEvent.value = ReviewSingleEvent(index)
            singleEvent.value = null
            viewModel.logAttributionEvent(
                AttributionKeys.REVIEW_TopTabClick,
                CommonTabProperty(null, null, cell.title, null, null),
            )
        }

        // The only branch that returns the call's result rather than Unit.
        3 -> (receiver as ComposeViewHost).handle(
            p1 as FocusDirectionValue,
            p2 as ViewBoundsHolder,
        )

        // Kinds 4 and 5 behave the same way; p1 is not used.
        4 -> kotlin.Unit.also {
            (receiver as HospitalMapViewModel).clickItem(p2 as EventMediumVerticalCellWithBorderCell)
        }

        5 -> kotlin.Unit.also {
            (receiver as HospitalMapViewModel).clickItem(p2 as EventMediumVerticalCellWithBorderCell)
        }

        6 -> kotlin.Unit.also {
            val item = p1 as ByeCheckCell
            val sequence = p2 as CharSequence
            val viewModel = receiver as MyPageViewModel
            // Safe calls skip whichever text holders the cell data does not have.
            item.data.inputText?.value = sequence.toString()
            // For example, 12 typed characters give "12 / 100"; the text itself is not shortened
            // here.
            item.data.inputTextLength?.value = "${sequence.length} / 100"
            // Flags that the input has changed since it was loaded.
            viewModel.inputChanged.value = true
        }

        7 -> kotlin.Unit.also {
            (receiver as ReservationInputViewModel).clickItem(p2 as TimescheduleCell)
        }

        8 -> kotlin.Unit.also {
            (receiver as ReservationInputViewModel).clickItem(p2 as TimescheduleCell)
        }

        // Kinds 9 to 12 make the same call with the tab index and cell.
        9 -> kotlin.Unit.also {
            (receiver as ReservationViewModel).updateTabPosition(
                (p1 as Number).toInt(),
                p2 as CommonTabCell
            )
        }

        10 -> kotlin.Unit.also {
            (receiver as ReservationViewModel).updateTabPosition(
                (p1 as Number).toInt(),
                p2 as CommonTabCell
            )
        }

        11 -> kotlin.Unit.also {
            (receiver as ReservationViewModel).updateTabPosition(
                (p1 as Number).toInt(),
                p2 as CommonTabCell
            )
        }

        12 -> kotlin.Unit.also {
            (receiver as ReservationViewModel).updateTabPosition(
                (p1 as Number).toInt(),
                p2 as CommonTabCell
            )
        }

        13 -> kotlin.Unit.also {
            (receiver as MutableStateFlow<HospitalTemplate?>).value = p1 as HospitalTemplate?
        }

        14 -> kotlin.Unit.also {
            val keyword = p1 as String
            val viewModel = receiver as SearchViewModel
            // The clicked keyword is both applied and logged as the search property.
            viewModel.clickAutoKeyword(keyword)
            viewModel.logAttributionEvent(
                AttributionKeys.SEARCH_AutoCompleteKeywordClick,
                CommonSearchProperty(keyword),
            )
        }

        15 -> kotlin.Unit.also {
            // p1 is the scroll state, where 0 counts as idle, and p2 is the range of visible
            // items.
            val scrollState = (p1 as Number).toInt()
            val range = p2 as IntRange
            val viewModel = receiver as SearchViewModel
            // Impressions are sent only once scrolling has stopped
            viewModel.isScrollIdle.update {
                if (scrollState == 0) {
                    viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key, 3)) {
                        viewModel.sendImpressions(range)
                    }
                    true
                } else {
                    false
                }
            }
        }

        16 -> kotlin.Unit.also {
            (receiver as ExploreViewModel).clickScrollView(p2 as CommonTabCell)
        }

        17 -> kotlin.Unit.also {
            (receiver as ExploreViewModel).clickScrollView(p2 as CommonTabCell)
        }

        18 -> kotlin.Unit.also {
            (receiver as ExploreViewModel).clickScrollView(p2 as CommonTabCell)
        }

        else -> kotlin.Unit.also {
            // p1 is the tab index, taken as Long and then narrowed to Int.
            val longValue = (p1 as Number).toLong()
            val click = p2 as SearchFilterClick
            val viewModel = receiver as TvListViewModel
            val index = longValue.toInt()
            // Indexing throws if the index is outside tabs; a null tab or a null request ends the
            // branch with nothing done.
            val tab = viewModel.tabs[index] as TvListTab?
            if (tab != null) {
                val request = tab.request
                if (request != null) {
                    when (click) {
                        SearchFilterClick.SORT -> {
                            val sortType = request.sortType
                            // One sheet item per sort type, with its position as id, selected only
                            // when it matches the request's sort type; if the current sort is the
                            // second type, only item 1 is selected.
                            val items = SortType.makeTvListSortList().mapIndexed { i, type ->
                                ListBottomSheetItem(
                                    i.toLong(),
                                    type.stringResId,
                                    null,
                                    "",
                                    sortType == type,
                                    type
                                )
                            }.toList()
                            val singleEvent = viewModel.singleEvent
                            // The tab index and sort items are set as the event and then cleared,
                            // as in kind 2.
                            singleEvent.value = TvsSingleEvent(index, items)
                            singleEvent.value = null
                        }

                        // These filter clicks are accepted but do nothing in this branch.
                        SearchFilterClick.REGION,
                        SearchFilterClick.HOSPITAL_OPTION,
                        SearchFilterClick.CHECKBOX -> Unit
                    }
                }
            }
        }
    }
}
