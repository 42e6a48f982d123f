/*
 * Both types are empty; RS adds nothing beyond BaseModel itself.
 */
package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.BaseModel

object TroubleCategoriesDelete {
    // REQ
    class RQ

    class RS : BaseModel()
}
