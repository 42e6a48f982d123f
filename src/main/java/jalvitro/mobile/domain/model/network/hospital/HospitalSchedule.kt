/*
 * Pairs two BaseModel data classes that differ only in payload type: RS holds a
 * PayloadDailyScheduleMap and TimeRS holds a PayloadTimeScheduleMap.
 */
package jalvitro.mobile.domain.model.network.hospital

import jalvitro.mobile.domain.model.PayloadDailyScheduleMap
import jalvitro.mobile.domain.model.PayloadTimeScheduleMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object HospitalSchedule {

    data class RS(val payload: PayloadDailyScheduleMap) : BaseModel()

    data class TimeRS(val payload: PayloadTimeScheduleMap) : BaseModel()
}
