/*
 * Gson-mapped request and response models: RQ sends an optional next value that defaults to null,
 * while RS and ExtinctionRS each read their body from the JSON key payload.
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadPointMap

object Point {
    /*
    요청 모델
 */
    data class RQ(
        val next: String? = null,
    )

    /*
        응답 모델
     */
    class RS(@SerializedName("payload") var payload: PayloadPointMap) : BaseModel()


    /*
        소멸 예정 응답 모델
     */
    class ExtinctionRS(@SerializedName("payload") var payload: Payload) : BaseModel() {
        data class Payload(val point: Int)
    }

}
