/*
 * Runs one combined search call for hospitals, events, TV and reviews. It maps the single response
 * into a SearchResultData with one SearchTab per category. Each tab keeps the request filter it
 * was fetched with, next to its paging info and converted items. The event filter data is passed
 * through for the loader's filter sheet. A failed call still yields a result, whose tabs have null
 * paging and items converted from null input.
 */
package app.search2

import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.search.RecommendKeywords
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review

/**
 * Takes the query and the four per-category request filters that SearchLoader builds from it.
 */
internal class SearchResultFetcher(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val eventFilter: EventSearch.RQ,
    private val hospitalFilter: HospitalSearch.RQ,
    private val tvFilter: Tv.RQ,
    private val reviewFilter: Review.RQ,
) {

    /** 병원, 이벤트, TV, 리뷰 통합 검색 */
    suspend fun fetch(): SearchResultData {
        // The query is wrapped as a recommend-keyword request, and getOrNull turns a failed call
        // into a null payload.
        val payload = with(viewModel) {
            integratedSearchUsecase.search(
                RecommendKeywords.RQ(query),
                eventFilter,
                hospitalFilter,
                tvFilter,
                reviewFilter
            )
        }.getOrNull()
        // DataModelMapper is the receiver, so its convert functions can be called without
        // qualification.
        return with (DataModelMapper) {
            // Only the first solution tag is kept. Hospital items are converted with the saved
            // location and locale, and event items with the locale and the query.
            SearchResultData(
                queryKeyword = query,
                solutionTag = payload?.payloadRecommendKeywordMap?.solutionTags?.firstOrNull(),
                treatments = payload?.payloadRecommendKeywordMap?.treatments,
                event = SearchTab(
                    tabTitle = SearchCategory.EVENT.resourceIdToString(viewModel.appContext),
                    pageable = payload?.event?.pageable,
                    requestFilter = eventFilter,
                    items = convertEventItem(payload?.event, viewModel.appState.locale, query)
                ),
                review = SearchTab(
                    tabTitle = SearchCategory.REVIEW.resourceIdToString(viewModel.appContext),
                    pageable = payload?.review?.pageable,
                    requestFilter = reviewFilter,
                    items = convert(payload?.review)
                ),
                tv = SearchTab(
                    tabTitle = SearchCategory.TV.resourceIdToString(viewModel.appContext),
                    pageable = payload?.tv?.pageable,
                    requestFilter = tvFilter,
                    items = convert(payload?.tv)
                ),
                hospital = SearchTab(
                    tabTitle = SearchCategory.HOSPITAL.resourceIdToString(viewModel.appContext),
                    pageable = payload?.hospital?.pageable,
                    requestFilter = hospitalFilter,
                    items = convert(payload?.hospital,
                        viewModel.pref.getSavedLocation(), viewModel.appState.locale
                    ),
                ),
                eventFilter = payload?.payloadSearchablePayloadMap,
            )
        }
    }

}
