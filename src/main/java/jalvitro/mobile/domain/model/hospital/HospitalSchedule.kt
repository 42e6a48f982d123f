/*
 * Gson response models for hospital schedules: RS holds a daily schedule map and TimeRS a time
 * schedule map, each parsed from JSON "payload" and extending BaseModel.
 */
package jalvitro.mobile.domain.model.hospital

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadDailyScheduleMap
import jalvitro.mobile.domain.model.PayloadTimeScheduleMap

object HospitalSchedule {
    data class RS(
        @SerializedName("payload")
        var payload: PayloadDailyScheduleMap
    ): BaseModel()

    data class TimeRS(
        @SerializedName("payload")
        var payload: PayloadTimeScheduleMap
    ): BaseModel()
}
