/*
 * Request and response models for questions: RQ holds an optional next value, while RS reads a
 * question map and DeleteRs a result from the payload key.
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadQuestionMap
import jalvitro.mobile.domain.model.PayloadResult

object Question {
    data class RQ(
        val next: String? = null
    )

    /*
        나의 소원 응답 모델
     */
    class RS (@SerializedName("payload") var payload: PayloadQuestionMap) : BaseModel()

    class DeleteRs (@SerializedName("payload") var payload: PayloadResult) : BaseModel()
}
