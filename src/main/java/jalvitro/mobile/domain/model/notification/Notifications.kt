/*
 * Request holding one notification id, and a response whose "payload" key Gson maps to a
 * PayloadNotificationMap.
 */
package jalvitro.mobile.domain.model.notification

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadNotificationMap

object Notifications {

    class RQ(var id: Long)
    class RS(@SerializedName("payload") var payload: PayloadNotificationMap) : BaseModel()
}
