/*
 * Holds one reservation's data, with a nested questionnaire that can be passed through an Android
 * Parcel. The questionnaire shows null or empty answers as "-", and its Creator rebuilds an
 * instance by reading both strings back in the order writeToParcel wrote them.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.enums.ReservationCancelType
import jalvitro.mobile.domain.model.enums.ReservationStatusType

data class ReservationTemplate(
    val id: Long,
    val hospitalId: Long,
    val code: String,
    val status: ReservationStatusType,
    val cancelReason: ReservationCancelType?,
    val memo: String,
    val preliminaryQuestionnaire: PreliminaryQuetionnaire,
    val ticketIds: List<Long>,
    val at: String
) {
    data class PreliminaryQuetionnaire(
        val interestedTreatment: String?,
        val recentTreatment: String?
    ): Parcelable {
        /**
         * Example: null or "" gives "-", while "laser" is returned unchanged;
         * recentTreatmentString works the same way.
         */
        val interestedTreatmentString: String
            get() = if(interestedTreatment.isNullOrEmpty()) {
                "-"
            } else {
                interestedTreatment
            }

        val recentTreatmentString: String
            get() = if(recentTreatment.isNullOrEmpty()) {
                "-"
            } else {
                recentTreatment
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must stay in step with createFromParcel, which reads interestedTreatment first and then
         * recentTreatment; a null is written and read back as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(interestedTreatment)
            dest.writeString(recentTreatment)
        }

        class Creator : Parcelable.Creator<PreliminaryQuetionnaire> {
            override fun createFromParcel(parcel: Parcel): PreliminaryQuetionnaire {
                return PreliminaryQuetionnaire(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PreliminaryQuetionnaire?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PreliminaryQuetionnaire> = Creator()
        }
    }
}
