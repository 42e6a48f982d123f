/*
 * Gson-mapped request and response for a password change. The request carries both the new and the
 * current password. The response payload is a PayloadResult.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object Password {
    class RQ(
        @SerializedName("newPassword") var newPassword: String,
        @SerializedName("currentPassword") var currentPassword: String
    )

    class RS(
        @SerializedName("payload") var payload: PayloadResult
    ): BaseModel()
}
