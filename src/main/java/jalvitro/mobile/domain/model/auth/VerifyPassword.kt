/*
 * Request and response shapes for password checks: RQ sends a single password and RS wraps a
 * PayloadResult.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object VerifyPassword {


    class RQ(
            @SerializedName("password")
            var password: String
    )

    class RS(@SerializedName("payload") var payload: PayloadResult) : BaseModel()
}
