/*
 * Declares a request whose two fields start as null and can be assigned only from inside RQ; RS
 * adds no members to BaseModel.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.network.common.BaseModel

object SkinsSetting {
    class RQ {
        var skinId: Int? = null
            private set
        var skinTroubleIds: ArrayList<Int>? = null
            private set
    }

    class RS: BaseModel()
}
