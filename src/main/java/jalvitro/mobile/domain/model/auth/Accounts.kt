/*
 * Gson-mapped response whose payload holds a list of member account templates, extending
 * BaseModel.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.MemberAccountTemplate
/**
 * Namespace object that holds only the response shape; no request type is defined here.
 */
object Accounts {
    class RS(
        @SerializedName("payload") var payload: Payload
    ): BaseModel() {
        data class Payload(
            @SerializedName("accounts") var accounts: List<MemberAccountTemplate>
        )
    }
}
