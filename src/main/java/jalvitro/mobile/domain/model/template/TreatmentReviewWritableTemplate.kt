/*
 * Holds one reservation's review-writing entry with expiry times as strings.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TreatmentReviewWritableTemplate(
    val id: Long,
    val reservationId: Long,
    val salesEventId: Long,
    val rewardExpireAt: String,
    val writableExpireAt: String,
    val expireAt: String,
    val createdAt: String,
    val useAt: String?,
    val firstWritable: Boolean,
) : Parcelable
