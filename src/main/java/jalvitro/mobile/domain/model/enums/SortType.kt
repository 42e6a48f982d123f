/*
 * Defines each sort order with its display label resource and, through SerializedName, the same
 * uppercase name for Gson. The companion builds the fixed lists of options for each screen, and
 * each list keeps the order written here.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.R

enum class SortType(override val stringResId: Int) :
    LocalizableEnum {
    /**
     * Only LATEST overrides descriptionResId, so every other entry uses the default that
     * LocalizableEnum provides for it.
     */
    @SerializedName("LATEST") LATEST(R.string.label_common_latest) {
        override val descriptionResId: Int
            get() = R.string.sort_type_latest_description
    },
    @SerializedName("OLDEST") OLDEST(R.string.label_common_oldest),
    @SerializedName("POPULAR") POPULAR(R.string.label_common_popular),
    @SerializedName("RECOMMEND") RECOMMEND(R.string.label_common_recommend),
    @SerializedName("INTEREST") INTEREST(R.string.label_common_interest),
    @SerializedName("HIGH_SATISFACTION") HIGH_SATISFACTION(R.string.label_common_high_satisfaction),
    @SerializedName("LOW_SATISFACTION") LOW_SATISFACTION(R.string.label_common_low_satisfaction),
    @SerializedName("MUCH_ORDERS") MUCH_ORDERS(R.string.label_common_much_orders),
    @SerializedName("HIGH_PRICE") HIGH_PRICE(R.string.label_common_high_price),
    @SerializedName("LOW_PRICE") LOW_PRICE(R.string.label_common_low_price),
    @SerializedName("TREATMENT_REVIEW_COUNT") TREATMENT_REVIEW_COUNT(R.string.label_common_treatment_review_count),
    @SerializedName("DISTANCE") DISTANCE(R.string.label_common_distance),
    /**
     * SCRAP_COUNT reuses the INTEREST label, so both show the same text, yet they stay distinct
     * values serialized under different names.
     */
    @SerializedName("SCRAP_COUNT") SCRAP_COUNT(R.string.label_common_interest),
    @SerializedName("ORDERS_PRICE") ORDERS_PRICE(R.string.label_common_orders_price),
    ;

    /**
     * Each builder makes a new read-only list on every call, so no caller can change a list that
     * another caller holds.
     */
    companion object {
        // 이벤트 정렬 타입 리스트
        fun makeEventSortList(): List<SortType> =
            listOf(RECOMMEND, POPULAR, TREATMENT_REVIEW_COUNT, LOW_PRICE, HIGH_PRICE, DISTANCE, LATEST)

        // 리뷰 탭 정렬 타입 리스트
        fun makeReviewTabSortList(): List<SortType> =
            listOf(LATEST, RECOMMEND, INTEREST, HIGH_SATISFACTION, LOW_SATISFACTION)

        // 통합검색-리뷰 탭의 정렬 타입 리스트
        fun makeSearchTabReviewSortList(): List<SortType> =
            listOf(RECOMMEND, LATEST, INTEREST, HIGH_SATISFACTION, LOW_SATISFACTION)

        // 탐색 랭킹 탭 정렬 타입 리스트
        fun makeExplorerRankingSortList(): List<SortType> {
            // None of these three entries appears in any other list built here.
            return listOf(MUCH_ORDERS, ORDERS_PRICE, SCRAP_COUNT)
        }

        // 탐색 지역 탭 정렬 타입 리스트
        fun makeExplorerLocationSortList(): List<SortType> {
            return listOf(RECOMMEND, DISTANCE, LATEST)
        }

        // TV 목록 정렬 타입 리스트
        fun makeTvListSortList(): List<SortType> {
            return listOf(LATEST, POPULAR)
        }
    }
}
