package app.ui.actions

import app.ui.logAttributionEvent
import app.ui.layout.ItemClickListener
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonFilterProperty
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.SearchAgeRange
import jalvitro.mobile.domain.model.review.ReviewStoredFilter
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.screen.home.ReviewFragment

/**
 * 목록 화면에서 필터 선택이 끝났을 때 반응
 * - 태그 필터로 선택을 완료하면 전체 선택값을 리뷰 데이터에 반영
 * - 정렬 목록에서 선택을 완료하면 정렬값을 리뷰 데이터에 반영
 *
 * @param fragment 필터 선택 결과를 처리할 리뷰 목록 화면
 * @param position 반응 대상 필터가 속한 리뷰 목록 위치
 * @param filterType 반응 대상 필터 입력 종류 (0: 태그 필터, 그 외: 정렬 목록)
 */
class FilterSelectionListener(
    private val fragment: ReviewFragment,
    private val position: Int,
    private val filterType: Int
) : ItemClickListener {
    private val reviewViewModel: ReviewViewModel
        get() = fragment.reviewViewModel

    // 선택/해제가 바뀌었을 때는 처리할 작업 없음
    override fun onItemSelected(item: Any?) {
        when (filterType) {
            0 -> {}
            else -> {}
        }
    }

    // 사용자가 최종 확정한 필터 값 반영
    override fun onItemClick(item: Any?) {
        when (filterType) {
            // 태그 필터: 여러 필터 값을 모아 리뷰 검색 조건으로 반영
            0 -> {
                // For filter type 0 the item must be a list of tag bottom sheet items.
                val tagItems = item as List<FilterTagBottomSheetItem>
                // A group missing from the items stays null, and that null is then written into
                // every request.
                var ageRanges: List<SearchAgeRange>? = null
                var genderTypes: List<MemberSexType>? = null
                var skinTypes: List<MemberSkinType>? = null

                // If two items share a filter class, the later item's selection wins.
                tagItems.forEach {
                    // Only the resources of checked cells are passed on for conversion.
                    val selectedDescriptions = it.tagStates
                        .currentList()
                        .filterIsInstance<FilterTagCell>()
                        .filter(FilterTagCell::checked)
                        .map(FilterTagCell::resource)

                    when (it.filterType) {
                        SearchAgeRange::class -> ageRanges =
                            SearchAgeRange.toFilteredStringList(selectedDescriptions)

                        MemberSexType::class -> genderTypes =
                            MemberSexType.toSelectItemsFilterList(selectedDescriptions)

                        MemberSkinType::class -> skinTypes =
                            MemberSkinType.toFilteredStringList(selectedDescriptions)

                        else -> Unit
                    }
                }

                // 기존 리뷰 요청값의 검색 조건 수정
                var updatedRequests = reviewViewModel.reviewRequests
                // Tag conditions go into every request, not only the one at position, and each
                // request is re-applied.
                for (i in updatedRequests.indices) {
                    updatedRequests[i] = updatedRequests[i].copy(
                        gender = genderTypes,
                        ageRanges = ageRanges,
                        skinTypes = skinTypes,
                    )
                    reviewViewModel.applyFilter(i, updatedRequests[i])
                }

                // 선택한 검색 조건 저장
                val reviewStoredFilter = ReviewStoredFilter(
                    ageRanges = ageRanges,
                    sexes = genderTypes,
                    skinTypes = skinTypes
                )
                // The JSON is saved under "review_store_filter", so it must be read back with the
                // same key. By default Gson leaves null fields out of the JSON.
                reviewViewModel.pref.putEncryptedString(
                    "review_store_filter",
                    Gson().toJson(reviewStoredFilter)
                )

                // The tab is selected only after all requests are updated and the filter is
                // stored.
                reviewViewModel.selectTab(position, true)

                reviewViewModel.logAttributionEvent(
                    attributionKey = AttributionKeys.REVIEW_SegmentFilterComplete,
                    property = CommonFilterProperty(
                        filterByList = reviewStoredFilter.convertAttributionList(),
                    ),
                )
            }

            // 정렬 목록: 선택한 정렬값을 해당 위치의 요청에 반영하고 갱신
            else -> {
                // For other filter types the item must be a single list bottom sheet item.
                val selectedFilter = item as ListBottomSheetItem
                val updatedRequests = reviewViewModel.reviewRequests
                // Only the request at position changes, and its sort is set in place rather than
                // copied.
                updatedRequests[position].sort = selectedFilter.type

                reviewViewModel.applyFilter(position, updatedRequests[position])
                reviewViewModel.selectTab(position, true)

                // The logged value is the sort's string resource id, not its text.
                reviewViewModel.logAttributionEvent(
                    attributionKey = AttributionKeys.REVIEW_RecentOrderbyFilterClick,
                    property = CommonFilterProperty(
                        orderbyFilter = selectedFilter.type.stringResId
                    ),
                )
            }
        }
    }
}
