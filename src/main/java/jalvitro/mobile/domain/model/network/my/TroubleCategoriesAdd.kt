/*
 * Declares a request class with no members and a response that adds nothing to BaseModel.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.network.common.BaseModel

object TroubleCategoriesAdd {
    class RQ()

    class RS : BaseModel()
}
