/*
 * Gson model for a response whose payload holds a list of banks.
 */
package jalvitro.mobile.domain.model.selsadex

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BankTemplate
import jalvitro.mobile.domain.model.BaseModel

object Bank {
    class RS(
        @SerializedName("payload")
        var payload: BankPayload
    ) : BaseModel() {
        /**
         * The banks key is matched by property name alone.
         */
        class BankPayload(
            val banks: List<BankTemplate>
        )
    }
}
