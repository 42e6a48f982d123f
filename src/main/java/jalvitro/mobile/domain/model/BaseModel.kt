/*
 * Base response holding Gson-mapped code and message strings.
 */
package jalvitro.mobile.domain.model

import com.google.gson.annotations.SerializedName

open class BaseModel {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null

    /**
     * Fails unless code equals SUCCESS ignoring case, so a null code fails.
     */
    fun isFailed(): Boolean {
        return !"SUCCESS".equals(code, ignoreCase = true)
    }

    fun isSuccess(): Boolean {
        return "SUCCESS".equals(code, ignoreCase = true)
    }
}
