/*
 * A serializable holder of three optional integers read from the JSON keys id, code and value;
 * each defaults to null.
 */
package jalvitro.mobile.domain.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Name(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("code") var code: Int? = null,
        @SerializedName("value") var value: Int? = null

): Serializable
