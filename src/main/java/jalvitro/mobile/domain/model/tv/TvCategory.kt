/*
 * Wraps the category payload read from the JSON key "payload" in a BaseModel response.
 */
package jalvitro.mobile.domain.model.tv

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadTvCategoryMap

object TvCategory {
    class RS(
        @SerializedName("payload") var payload: PayloadTvCategoryMap
    ) : BaseModel()
}
