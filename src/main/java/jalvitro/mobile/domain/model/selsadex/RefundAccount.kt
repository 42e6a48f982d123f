/*
 * Pairs a request body of account, holder and bank strings with a response whose payload key
 * parses into PayloadResult.
 */
package jalvitro.mobile.domain.model.selsadex

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object RefundAccount {
    class RQ(
        val account: String,
        val accountHolder: String,
        val bank: String
    )

    class RS(
        @SerializedName("payload")
        var payload: PayloadResult
    ) : BaseModel() {

    }
}
