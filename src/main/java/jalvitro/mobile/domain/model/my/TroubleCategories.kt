/*
 * RQ carries no fields, while RS wraps a PayloadTroubleCategoryTagsMap under "payload" and
 * inherits everything else from BaseModel.
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadTroubleCategoryTagsMap

object TroubleCategories {
    // REQ
    class RQ

    class RS(
        @SerializedName("payload")
        var payload: PayloadTroubleCategoryTagsMap
    ) : BaseModel()
}
