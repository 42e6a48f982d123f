package app.search2

import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.search.RecommendKeywords
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review

/**
 * Builds the combined result for one query from a single integrated request.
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
        // All four categories come from one call. If it fails, getOrNull yields null and every tab
        // is still built, with a null pageable and items converted from a null payload.
        val payload = with(viewModel) {
            integratedSearchUseCase(
                RecommendKeywords.RQ(query),
                eventFilter,
                hospitalFilter,
                tvFilter,
                reviewFilter
            )
        }.getOrNull()
        // Each tab carries the request filter it was fetched with alongside its results.
        return with (DataModelMapper) {
            // Only the first solution tag is kept, while treatments are passed through whole.
            SearchResultData(
                query = query,
                solutionText = payload?.payloadRecommendKeywordMap?.solutionTags?.firstOrNull(),
                treatmentText = payload?.payloadRecommendKeywordMap?.treatments,
                event = SearchTab(
                    tabText = SearchCategory.EVENT.resourceIdToString(viewModel.appContext),
                    pageable = payload?.event?.pageable,
                    filter = eventFilter,
                    items = payload?.event.convertEventItem(viewModel.appState.locale, query)
                ),
                review = SearchTab(
                    tabText = SearchCategory.REVIEW.resourceIdToString(viewModel.appContext),
                    pageable = payload?.review?.pageable,
                    filter = reviewFilter,
                    items = payload?.review.convert()
                ),
                tv = SearchTab(
                    tabText = SearchCategory.TV.resourceIdToString(viewModel.appContext),
                    pageable = payload?.tv?.pageable,
                    filter = tvFilter,
                    items = payload?.tv.convert()
                ),
                hospital = SearchTab(
                    tabText = SearchCategory.HOSPITAL.resourceIdToString(viewModel.appContext),
                    pageable = payload?.hospital?.pageable,
                    filter = hospitalFilter,
                    items = payload?.hospital.convert(
                        viewModel.preferences.currentPlace(), viewModel.appState.locale
                    ),
                ),
                searchablePayloadMap = payload?.payloadSearchablePayloadMap,
            )
        }
    }

}
