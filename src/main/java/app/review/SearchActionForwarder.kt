/*
 * Forwards one callback argument to a view-model method; the integer kind fixed at construction
 * picks both the expected argument type and the call. Kinds 0 to 2 go to ReviewListViewModel, 3 to
 * 26 go to SearchViewModel, and 27 and every other value go to ExploreViewModel. So target must be
 * the matching view model, or the cast throws ClassCastException. Several kinds forward to the
 * same method; for example, 9, 12 and 17 all select an event. Keyword kinds also send an
 * attribution event, and kind 18 edits the search review request or opens the sort bottom sheet.
 */
package app.review

import app.explore.ExploreViewModel
import app.logging.Logger2 as Logger
import app.search.BottomSheetType
import app.search2.SearchCategory
import app.search2.SearchViewModel
import app.search2.findReviewTab
import app.search2.reviewRequest
import app.search2.updateReviewRequest
import app.search2.showBottomSheet
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonSearchProperty
import jalvitro.mobile.domain.model.enums.SearchFilterClick
import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.template.ExplorerSearchCategoryTemplate
import jalvitro.mobile.domain.model.template.RankingTemplate
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

class SearchActionForwarder(
    val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    /** Function-reference form: (arity, receiver, owner, name, signature, flags, kind); only receiver and kind matter. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(receiver, kind)

    /**
     * Each branch casts data to its expected type first, so a wrong or null argument fails with an
     * exception before any view-model method is called.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 2 both call onClickEvent with the same content; only kind 1 starts
                // writing a review.
                val content = data as WriteReviewContent
                (target as ReviewListViewModel).onClickEvent(content)
            }

            1 -> {
                val content = data as WriteReviewContent
                (target as ReviewListViewModel).onWriteReviewClick(content)
            }

            2 -> {
                val content = data as WriteReviewContent
                (target as ReviewListViewModel).onClickEvent(content)
            }

            3 -> {
                val template = data as BannerTemplate
                (target as SearchViewModel).onBannerClick(template)
            }

            4 -> {
                // Any Number is accepted and truncated to Int; when findTabState returns null, the
                // position is dropped.
                val index = (data as Number).toInt()
                (target as SearchViewModel).findTabState()?.scrollPosition = index
            }

            5 -> {
                val template = data as TextTemplate
                (target as SearchViewModel).deleteRecentKeyword(template)
            }

            6 -> {
                val template = data as TextTemplate
                val searchViewModel = target as SearchViewModel
                // The template is logged before the keyword changes, and the attribution carries
                // the same value that was just searched.
                Logger.d("$template")
                searchViewModel.updateKeyword(template.value)
                searchViewModel.sendAttribution(
                    AttributionKeys.SEARCH_RecentKeywordClick,
                    CommonSearchProperty(template.value)
                )
            }

            // Kinds 7 and 8 differ only in the attribution key: 7 records a recommended keyword
            // clicked inside the results, and 8 records the plain recommended-keyword click.
            7 -> {
                val template = data as RankingTemplate
                val searchViewModel = target as SearchViewModel
                searchViewModel.updateKeyword(template.value)
                searchViewModel.sendAttribution(
                    AttributionKeys.SEARCH_RecommendKeywordInResultClick,
                    CommonSearchProperty(template.value)
                )
            }

            8 -> {
                val template = data as RankingTemplate
                val searchViewModel = target as SearchViewModel
                searchViewModel.updateKeyword(template.value)
                searchViewModel.sendAttribution(
                    AttributionKeys.SEARCH_RecommendKeywordClick,
                    CommonSearchProperty(template.value)
                )
            }

            9 -> {
                val content = data as EventContentModel
                (target as SearchViewModel).selectEvent(content)
            }

            10 -> {
                val content = data as HospitalContent
                (target as SearchViewModel).selectHospital(content)
            }

            11 -> {
                val content = data as TvContent
                (target as SearchViewModel).selectTv(content)
            }

            12 -> {
                val content = data as EventContentModel
                (target as SearchViewModel).selectEvent(content)
            }

            13 -> {
                val content = data as HospitalContent
                (target as SearchViewModel).selectHospital(content)
            }

            14 -> {
                val content = data as TvContent
                (target as SearchViewModel).selectTv(content)
            }

            // Kinds 15 and 16 pass a raw String keyword straight to updateKeyword and send no
            // attribution.
            15 -> {
                val keyword = data as String
                (target as SearchViewModel).updateKeyword(keyword)
            }

            16 -> {
                val keyword = data as String
                (target as SearchViewModel).updateKeyword(keyword)
            }

            17 -> {
                val content = data as EventContentModel
                (target as SearchViewModel).selectEvent(content)
            }

            18 -> {
                val click = data as SearchFilterClick
                val searchViewModel = target as SearchViewModel
                val reviewTab = searchViewModel.findReviewTab()
                // If the search view model has no review tab, the filter click is ignored
                // entirely.
                if (reviewTab != null) {
                    // Because of this cast, the review tab's current request must already be a
                    // Review.RQ.
                    val request = reviewTab.reviewRequest.value as Review.RQ
                    when (click) {
                        // The review filter's photo-only checkbox.
                        SearchFilterClick.CHECKBOX -> {
                            // Example: a review of ALL becomes PHOTO, while PHOTO or any other
                            // value becomes ALL, so each click leaves exactly one of the two
                            // values.
                            val type = SearchReviewType.ALL
                            // toggle between photo-only and all reviews
                            searchViewModel.updateReviewRequest(
                                if (request.review == type) request.copy(review = SearchReviewType.PHOTO)
                                else request.copy(review = type)
                            )
                            Logger.d("${reviewTab.reviewRequest.value}")
                            // The attribution is sent on every checkbox click, whichever direction
                            // the toggle went.
                            searchViewModel.sendAttribution(AttributionKeys.SEARCH_PhotoReviewFilterClick)
                        }

                        SearchFilterClick.SORT -> {
                            val sort = request.sort
                            // Each sort option becomes a row whose id is its list position and
                            // which is checked when it equals the request's current sort; for
                            // example, if the second option is current, the row with id 1 is
                            // checked.
                            val items = SortType.makeSearchTabReviewSortList().mapIndexed { index, type ->
                                ListBottomSheetItem(
                                    id = index.toLong(),
                                    title = type.stringResId,
                                    isCheck = sort == type,
                                    type = type
                                )
                            }.toList()
                            // This branch only opens the sheet; the chosen sort is not applied
                            // here.
                            searchViewModel.showBottomSheet(BottomSheetType.SORT_BOTTOM_SHEET_REVIEW, items)
                        }

                        else -> {}
                    }
                }
            }

            19 -> {
                val category = data as SearchCategory
                (target as SearchViewModel).selectTab(category)
            }

            20 -> {
                val content = data as TvContent
                (target as SearchViewModel).selectTv(content)
            }

            21 -> {
                val category = data as SearchCategory
                (target as SearchViewModel).selectTab(category)
            }

            22 -> {
                val content = data as HospitalContent
                (target as SearchViewModel).selectHospital(content)
            }

            23 -> {
                val category = data as SearchCategory
                (target as SearchViewModel).selectTab(category)
            }

            // Kinds 24 and 25 hand filter clicks to handleFilterClick, unlike kind 18, which
            // handles them against the review tab itself.
            24 -> {
                val click = data as SearchFilterClick
                (target as SearchViewModel).handleFilterClick(click)
            }

            25 -> {
                val click = data as SearchFilterClick
                (target as SearchViewModel).handleFilterClick(click)
            }

            26 -> {
                val category = data as SearchCategory
                (target as SearchViewModel).selectTab(category)
            }

            27 -> {
                // Kind 27 is the only kind that routes a category template to ExploreViewModel.
                val template = data as ExplorerSearchCategoryTemplate
                (target as ExploreViewModel).handleCategoryClick(template)
            }

            28 -> {
                val template = data as TextIconTemplate
                (target as ExploreViewModel).onTextIconClick(template)
            }

            else -> {
                // Any kind above 28 or below 0 lands here and behaves like kind 28.
                val template = data as TextIconTemplate
                (target as ExploreViewModel).onTextIconClick(template)
            }
        }
    }
}
