/*
 * Holds one question-and-reply entry with optional image, product and conceal data, and answers
 * whether its content should be concealed; ref defaults to null for EventQueryParamInterface.
 */
package jalvitro.mobile.domain.model.ui.my

import jalvitro.mobile.domain.model.EventQueryParamInterface
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate

data class QuestionContentModel(
    val id: Long,
    val questionContent: String,
    val isWait: Boolean,
    val questionAt: String,
    val replyContent: String,
    val hospitalName: String,
    val landmarkName: String?,
    val replyAt: String?,
    val imageTemplate: ImageTemplate?,
    val eventId: Long,
    val productTemplate: SalesProductTemplate?,
    val questionConceal: QuestionConceal?,
    val isUpdateContents: Boolean,
    override val ref: String? = null
): EventQueryParamInterface {

    // Content is concealed only when a conceal entry exists and is still valid.
    fun isConcealContent() : Boolean {
        // The && short-circuits, so isInvalid is read only after the null check has smart-cast the
        // val.
        return (questionConceal != null) && (!questionConceal.isInvalid)
    }
}
