/*
 * Currencies that Gson reads from the JSON strings KRW and USD.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName

enum class CurrencyType {
    @SerializedName("KRW") KRW,
    @SerializedName("USD") USD
}
