/*
 * Bundles several lists of template objects with one paging template into a single read-only
 * value, so a page of question-related content travels as one object.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.ContentConcealTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.MemberSkinTypeTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.QuestionReplyTemplate
import jalvitro.mobile.domain.model.template.QuestionTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate

/**
 * The generated equals, hashCode and copy cover every list and the paging template, and any list
 * may be empty.
 */
data class PayloadQuestionMap(
    val questions: List<QuestionTemplate>,
    val replies: List<QuestionReplyTemplate>,
    val hospitals: List<HospitalTemplate>,
    val salesEvents: List<SalesEventTemplate>,
    val salesProducts: List<SalesProductTemplate>,
    val memberSkinTypeTemplate: List<MemberSkinTypeTemplate>,
    val pageable: PageableTemplate,
    val contentConceals: List<ContentConcealTemplate>,
)
