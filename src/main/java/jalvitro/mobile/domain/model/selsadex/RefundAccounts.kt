/*
 * Gson model for a response whose payload holds a bankAccounts list of BankAccountTemplate
 * entries.
 */
package jalvitro.mobile.domain.model.selsadex

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BankAccountTemplate
import jalvitro.mobile.domain.model.BaseModel

object RefundAccounts {
    class RS(
        @SerializedName("payload")
        var payload: BankAccounts
    ) : BaseModel() {
        /**
         * As a data class, BankAccounts compares equal by the contents of its list.
         */
        data class BankAccounts(
            @SerializedName("bankAccounts")
            val bankAccounts: List<BankAccountTemplate>
        )
    }
}
