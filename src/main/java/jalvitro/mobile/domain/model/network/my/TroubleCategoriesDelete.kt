/*
 * Has the same empty shape as the add models: an RQ with no members and an RS that adds nothing to
 * BaseModel.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.network.common.BaseModel

object TroubleCategoriesDelete {
    class RQ

    class RS : BaseModel()
}
