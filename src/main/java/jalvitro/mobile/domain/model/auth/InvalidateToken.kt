/*
 * Request with no fields, and a response adding nothing beyond BaseModel, for token invalidation.
 */
package jalvitro.mobile.domain.model.auth

import jalvitro.mobile.domain.model.BaseModel

object InvalidateToken {
    class RQ

    class RS: BaseModel()
}
