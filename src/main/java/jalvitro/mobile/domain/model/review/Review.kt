/*
 * Request and response models for the review API. RQ holds search criteria, and Gson writes
 * troubleId and treatmentId under hyphenated keys. WriteRQ carries a review being written. The RS
 * classes each wrap one payload map on BaseModel.
 */
package jalvitro.mobile.domain.model.review

import jalvitro.mobile.domain.model.PayloadMyReviewMap
import jalvitro.mobile.domain.model.PayloadReviewContentMap
import jalvitro.mobile.domain.model.PayloadReviewDetailMap
import jalvitro.mobile.domain.model.PayloadReviewMap
import jalvitro.mobile.domain.model.PayloadWritableReviewMap
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.SearchAgeRange
import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.network.common.BaseModel
import com.google.gson.annotations.SerializedName

object Review {

    data class RQ(
        var sort: SortType = SortType.LATEST,
        var review: SearchReviewType,
        var sex: List<MemberSexType>? = null,
        var age: List<SearchAgeRange>? = null,
        var skinType: List<MemberSkinType>? = null,
        @SerializedName("trouble-id") var troubleId: List<Long>? = null,
        @SerializedName("treatment-id") var treatmentId: List<Long>? = null,
        var query: String? = null
    ) {
        /**
         * Only sex, age and skinType count toward the badge; a non-empty sort, query, troubleId or
         * treatmentId does not. A null list and an empty list both count as unset, so sex=[] and
         * age=null give false.
         */
        fun showFilterBadge(): Boolean = sex.isNullOrEmpty().not() || age.isNullOrEmpty().not() || skinType.isNullOrEmpty().not()

        /**
         * Returns the sort option's string resource id, not an index or ordinal.
         */
        fun sortValue(): Int = sort.stringResId
    }

    data class WriteRQ(
        val contents: String,
        val evaluationContents: List<TreatmentEvaluationContentType>,
        val images: List<String>? = null,
        val starPoint: Int,
        val tip: String? = null,
        val treatmentReviewWritableId: Long,
    ) {
        /**
         * A starPoint of 8 or more counts as satisfied: 8 gives true and 7 gives false.
         */
        val isSatisfiedUser get() = this@WriteRQ.starPoint >= 8

        companion object {
            /**
             * Starts with empty contents, no evaluation contents, zero stars and writable id -1,
             * so isSatisfiedUser starts false.
             */
            fun default() = WriteRQ("", listOf(), null, 0, null, -1)
        }
    }

    data class MyReviewRQ(val next: String?)

    class WritableReviewRS(val payload: PayloadWritableReviewMap): BaseModel()

    /**
     * This response carries only a count in its payload.
     */
    class WritableReviewCountRS(val payload: Payload): BaseModel() {
        class Payload(val count: Int)
    }

    class RS(val payload: PayloadReviewMap): BaseModel()
    class RSDetail(val payload: PayloadReviewDetailMap): BaseModel()
    class RSContent(val payload: PayloadReviewContentMap): BaseModel()
    class MyReviewRS(val payload: PayloadMyReviewMap): BaseModel()
}
