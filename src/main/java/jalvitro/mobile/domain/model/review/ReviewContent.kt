/*
 * Bundles one review's data into a data class: ratings, text, images, treatment and evaluation
 * tags, hospital and sales links, moderation flags and tracking properties. It implements
 * EventQueryParamInterface through the overridden ref property. Two mutable body fields and a
 * computed tagCount sit beside the constructor values. The nested ReviewSocialStat groups the like
 * and scrap state.
 */
package jalvitro.mobile.domain.model.review

import jalvitro.mobile.domain.attribution.CommonReviewProperty
import jalvitro.mobile.domain.attribution.ImpressionProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.EventQueryParamInterface
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.SearchAgeRange
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.enums.TreatmentReviewType
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewConfirmsTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewHospitalCommentTemplate
import jalvitro.mobile.domain.model.ui.event.ReviewEvent
import java.time.OffsetDateTime

/**
 * Parameters with defaults may be left out. detailViewType defaults to DEFAULT but is nullable, so
 * null can still be passed. tagCount is computed from evaluationContentTypeList on each read:
 * three entries give 2, and an empty list gives -1.
 */
data class ReviewContent(
    val id: Long,
    val skinType: MemberSkinType,
    val nickName: String,
    val reviewerId: Long,
    val age: SearchAgeRange,
    val sex: MemberSexType,
    val evaluationContentType: TreatmentEvaluationContentType?,
    val evaluationContentTypeList: List<TreatmentEvaluationContentType>,
    val images: List<ImageTemplate>,
    val tip: String?,
    val rating: Int,
    val likeScrap: ReviewSocialStat,
    val reviewContents: String,
    val isTranslationContents: Boolean,
    val contentsLanguage: String?,
    val treatments: List<TextTemplate>,
    val solutionTags: List<TextTemplate>,
    val reviewDate: OffsetDateTime,
    val reviewUpdateDate: OffsetDateTime,
    val reviewType: TreatmentReviewType,
    val hospital: HospitalTemplate?,
    val hospitalComment: TreatmentReviewHospitalCommentTemplate?,
    val salesEvent: SalesEventTemplate?,
    val salesProducts: List<SalesProductTemplate>?,
    val status: ApproveStatusType? = null,
    val reviewEvent: ReviewEvent,
    val report: Boolean,
    val commonReviewProperty: CommonReviewProperty?,
    val treatmentReviewConfirm: TreatmentReviewConfirmsTemplate? = null,
    val removable: Boolean? = null,
    val modifiable: Boolean? = null,
    val rejectReasonType: RejectReasonType? = null,
    val verbose: String? = null,
    override val ref: String? = null,
    val impressionProperty: ImpressionProperty? = null,
    val detailViewType: Constants.ReviewDetailViewType? = Constants.ReviewDetailViewType.DEFAULT,
) : EventQueryParamInterface {
    // Declared in the body rather than the constructor, so equals, hashCode, toString and copy all
    // ignore it. A copy() starts with null here, and the caller must set it again to keep the
    // value.
    var originalReviewContents: String? = null
    // Same as originalReviewContents: excluded from equality and from copy(), so it resets to null
    // on each copied instance.
    var originalReviewTip: String? = null

    // Number of evaluation tags besides the first one
    val tagCount: Int
        get() = evaluationContentTypeList.count() - 1

    // As a data class, two stats are equal only when both flags and both counts match.
    data class ReviewSocialStat(
        val isLike: Boolean,
        val likeCount: Int,
        val isScrap: Boolean,
        val scrapCount: Int
    )
}
