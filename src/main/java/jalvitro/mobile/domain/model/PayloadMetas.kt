/*
 * Holds metadata lists and reward settings from a payload, and turns them into lookup maps and
 * display strings. toMetasMap indexes each list by its id, except hospital subjects, which are
 * keyed by hospitalId. toPointModel formats ten reward point values into text for PointModel.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.HospitalSubjectTemplate
import jalvitro.mobile.domain.model.template.QuestRewardTemplate
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewRewardTemplate
import jalvitro.mobile.domain.model.template.TroubleCategoryTemplate
import jalvitro.mobile.domain.model.ui.point.PointModel

data class PayloadMetas(
    val solutionTags: List<TextIconTemplate>,
    val treatments: List<TextTemplate>,
    val troubleCategories: List<TroubleCategoryTemplate>,
    val hospitalSubjects: List<HospitalSubjectTemplate>,
    val treatmentReviewReward: TreatmentReviewRewardTemplate,
    val questReward: QuestRewardTemplate
) {

    /**
     * Formats the number with grouping separators in the default locale and appends " P", so 12000
     * becomes "12,000 P" under an English locale.
     */
    private fun makeMoneyPointAddStr(num: Int): String = String.format("%,d", num) + " P"

    /**
     * associateBy keeps the last element for a repeated key, so templates with duplicate ids
     * collapse into one entry.
     */
    fun toMetasMap(): MetasMap = MetasMap(
        this.solutionTags.associateBy { it.id },
        this.treatments.associateBy { it.id },
        this.troubleCategories.associateBy { it.id },
        this.hospitalSubjects.associateBy { it.hospitalId })

    /**
     * Arguments are passed by position, so their order must match the order of PointModel's
     * constructor parameters.
     */
    fun toPointModel(): PointModel = PointModel(
        makeMoneyPointAddStr(this.treatmentReviewReward.textReviewPoint),
        makeMoneyPointAddStr(this.treatmentReviewReward.photoReviewPoint),
        makeMoneyPointAddStr(this.treatmentReviewReward.firstTextReviewPoint),
        makeMoneyPointAddStr(this.treatmentReviewReward.firstPhotoReviewPoint),
        makeMoneyPointAddStr(this.treatmentReviewReward.textLanleVexPoint),
        makeMoneyPointAddStr(this.treatmentReviewReward.photoLanleVexPoint),
        makeMoneyPointAddStr(this.questReward.treatmentReviewLikePoint),
        makeMoneyPointAddStr(this.questReward.paymentSystemEasyCardPoint),
        makeMoneyPointAddStr(this.questReward.notificationMarketingAgreePoint),
        makeMoneyPointAddStr(this.questReward.salesEventQuestionPoint)
    )
}
