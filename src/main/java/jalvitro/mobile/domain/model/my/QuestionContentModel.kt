/*
 * Holds one question with its reply, hospital, optional landmark, image, product and concealment
 * data, plus an optional ref required by EventQueryParamInterface.
 */
package jalvitro.mobile.domain.model.my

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
    override val ref: String? = null,
) : EventQueryParamInterface {
    /**
     * Returns true only when a QuestionConceal is present and its isInvalid flag is false; a null
     * questionConceal always yields false.
     */
    fun isConcealContent(): Boolean {
        return questionConceal != null && !questionConceal.isInvalid
    }
}
