package jalvitro.mobile.domain.model.review

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 영수증 첨부화면의 리뷰 종류.
 *
 * HospitalReview, EventReview는 id값을 가지고 ReceiptReview는 값이 없는 단일 객체이다.
 * */
@Parcelize
sealed class LanleVexType : Parcelable {
    @Parcelize
    data class HospitalReview(val id: Long) : LanleVexType()

    @Parcelize
    data class EventReview(val id: Long) : LanleVexType()

    @Parcelize
    data object LanleVex : LanleVexType()

    /**
     * True only for EventReview. A HospitalReview with the same id still gives false, because only
     * the subclass decides.
     */
    val isEventReview: Boolean
        get() = this is EventReview

    val isLanleVex: Boolean
        get() = this is LanleVex
}
