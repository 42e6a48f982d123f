/*
 * Request whose two fields both start null and are set after construction; RS adds nothing to
 * BaseModel.
 */
package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.BaseModel

import java.util.ArrayList

object SkinsSetting {
    // REQ
    class RQ {
        var skinId: Int? = null
        var skinTroubleIds: ArrayList<Int>? = null
    }

    class RS : BaseModel()
}
