/*
 * Wraps one reservation record as a Parcelable value that screens read derived display data from.
 * Getters turn the raw fields into what the UI needs: the ISO timestamp into a LocalDateTime, the
 * status into flags for which call-to-action buttons show, the first ticket or product into a
 * title, and the memo string into request types. The memo is split on " , " by a private helper,
 * and both the free-text extra entry and the request list come from that same split, compared
 * against localized labels from the given Context. Each get() block recomputes its value on every
 * read.
 */
package jalvitro.mobile.domain.model.reservation

import android.content.Context
import android.os.Parcelable

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.ReservationTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewWritableTemplate
import jalvitro.mobile.domain.model.enums.ReservationCancelType
import jalvitro.mobile.domain.model.enums.ReservationRequestType
import jalvitro.mobile.domain.model.enums.ReservationStatusType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.resources.FormatResources
import jalvitro.mobile.domain.model.ui.ticket.TicketContent

import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservationContent(
    val id: Long,
    val hospitalId: Long,
    val hospitalCallmix: String?,
    val code: String?,
    val status: ReservationStatusType?,
    val cancelReason: ReservationCancelType?,
    val memo: String?,
    val preliminaryQuestionnaire: ReservationTemplate.PreliminaryQuetionnaire?,
    val ticketIds: List<Long>?,
    val at: String?,
    val hospitalName: String,
    val tickets: List<TicketContent>,
    val monopolyYn: Boolean,
    val mobileYn: Boolean,
    val salesEvents: List<SalesEventTemplate>,
    val salesProductIds: List<Long>?,
    val salesProductNames: List<String>?,
    val salesProduct: List<SalesProductTemplate>?,
    val hospital: HospitalTemplate,
    val reviewWritables: List<TreatmentReviewWritableTemplate>?,
) : Parcelable {

    /**
     * Parses at with ISO_DATE_TIME on each read; a null at gives null, while a string that does
     * not parse throws DateTimeParseException.
     */
    val reservationData: LocalDateTime?
        get() { // 예약 날짜
            return at?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
        }

    val reservationDate: LocalDateTime?
        get() {
            val atString = at ?: return null
            return LocalDateTime.parse(atString, DateTimeFormatter.ISO_DATE_TIME)
        }

    val firstTicketImage: ImageTemplate?
        get() = tickets.firstOrNull()?.eventImage

    /**
     * Falls back to the first sales product name when the first ticket is missing or its title is
     * empty, and to an empty string when there are no product names either.
     */
    val firstTicketTitle: String
        get() {
            return if (!tickets.firstOrNull()?.ticketTitle.isNullOrEmpty()) {
                tickets.firstOrNull()?.ticketTitle!!
            } else {
                salesProductNames?.firstOrNull() ?: ""
            }
        }

    val isShowTicketInfoContainer: Boolean
        get() {
            return status in setOf(ReservationStatusType.WAIT_VISIT_COMPLETE)
        }

    /**
     * Keeps only products whose id equals the first of salesProductIds, so ids [5, 9] return
     * product 5 alone; a null product list gives null, while a null id list gives an empty list.
     */
    val productsData: List<Pair<String, Long>>?
        get() { // (상품명, 가격)
            return salesProduct?.filter { template ->
                salesProductIds?.let { ids ->
                    template.id == ids.firstOrNull()
                } ?: false
            }?.map { filtered ->
                Pair(filtered.name, filtered.price.toLong())
            }?.map { pair ->
                Pair(pair.first, pair.second)
            }
        }

    val isShowBottomCtas: Boolean
        get() {
            val checkCondition = status in setOf(
                ReservationStatusType.WAIT_CONFIRM,
                ReservationStatusType.CONFIRM,
                ReservationStatusType.WAIT_VISIT_COMPLETE,
                ReservationStatusType.VISIT_COMPLETE
            )
            // Each of the three flags already requires one of these statuses, so the bottom area
            // shows only when at least one change, review or visit-confirm button would show.
            return checkCondition && (isShowChangeReservationCtas || isShowWriteReviewCtas|| isShowConfirmVisitedCtas)
        }

    val isShowWriteReviewCtas: Boolean
        get() {
            val checkCondition = status in setOf(ReservationStatusType.VISIT_COMPLETE)
            // A review button needs both a completed visit and at least one writable review entry.
            return checkCondition && !reviewWritables.isNullOrEmpty()
        }

    val isShowConfirmVisitedCtas: Boolean
        get() {
            return status in setOf(ReservationStatusType.WAIT_VISIT_COMPLETE)
        }

    val isShowChangeReservationCtas: Boolean
        get() {
            return status in setOf(
                ReservationStatusType.WAIT_CONFIRM,
                ReservationStatusType.CONFIRM
            )
        }

    // 취소 사유 노출 여부 (병원 취소인 경우에만 노출)
    fun hasCancelReason(): Boolean {
        val checkCondition = status in setOf(ReservationStatusType.CANCEL_BY_HOSPITAL)
        return checkCondition
    }

    fun hasWritableReview(): Boolean = !reviewWritables.isNullOrEmpty()

    val firstWritableReviewId: Long
        get() {
            // -1 stands for no writable review, the case where hasWritableReview returns false.
            return reviewWritables?.firstOrNull()?.id ?: -1L
        }

    val eventRefData: String?
        get() {
            // reviewId holds the sales event id of the first writable review, which is then
            // matched against salesEvents ids; a miss in either lookup yields null.
            val reviewId = reviewWritables?.firstOrNull()?.salesEventId ?: return null
            val event = salesEvents.firstOrNull { it.id == reviewId } ?: return null

            return event.ref
        }

    // 취소 사유 문자열
    fun getCancelReasonString(context: Context): String {
        // No cancel reason gives an empty string, as does a resource lookup that returns null.
        val cancelReasonResource = cancelReason ?: return ""
        return cancelReasonResource.resourceIdToString(context) ?: ""
    }

    // memo에 저장된 기타 내용을 가져오기 위함
    fun getEtcMemo(context: Context): String {
        // The last memo entry counts as free text only if it equals no localized request label;
        // with labels A and B, memo "A , B , note" gives "note", while "A , B" gives an empty
        // string.
        val memoList = splittedMemo()
        val etc = memoList?.lastOrNull()
        val requests = ReservationRequestType.makeReservationRequestList().map { type -> type.resourceIdToString(context) }
        if (requests.contains(etc) || etc == null) return ""
        return etc
    }

    // 첫 항목이 비어 있으면 null
    private fun splittedMemo(): List<String>? {
        // The separator includes the spaces, so "A,B" stays one entry; a null memo or an empty
        // first entry, as with memo "", yields null.
        val memoList = memo?.split(" , ")
        return if (memoList?.firstOrNull().isNullOrEmpty()) null else memoList
    }

    val isCancelledType: Boolean
        get() = status in setOf(ReservationStatusType.CANCEL, ReservationStatusType.CANCEL_BY_HOSPITAL)

    fun getSalesEventByEventId(salesEventId: Long): SalesEventTemplate? {
        return salesEvents.firstOrNull { it.id == salesEventId }
    }

    fun getTemplateStatusFormatResource(): FormatResources {
        if (status == ReservationStatusType.CONFIRM) {
            // Duration.toDays truncates toward zero, so a reservation 2 days 20 hours ahead gives
            // 2, one 5 hours ahead gives 0, and past dates give negative counts.
            val customDays = reservationDate?.let {
                val now = LocalDateTime.now()
                Duration.between(now, it).toDays()
            }
            return if (customDays != null) {
                // The day count string becomes the format argument of the status string resource.
                customDays.toString().let { FormatResources(status.stringResId, it) }
            } else {
                FormatResources(status.stringResId)
            }
        }

        // A null status falls back to the request_refund string.
        return FormatResources(status?.stringResId ?: R.string.request_refund)
    }

    // 요청사항
    fun getRequestTypes(context: Context): List<ReservationRequestType> {
        val memoList = splittedMemo()
        // Keeps request types in makeReservationRequestList order whose localized label appears as
        // a whole memo entry; an empty or missing memo yields no types.
        val reservationRequests = ReservationRequestType.makeReservationRequestList().filter { type ->
            !memoList.isNullOrEmpty() && memoList.contains(type.resourceIdToString(context))
        }.toMutableList()

        // The free-text entry is appended after the matched types, so when present it is always
        // last in the result.
        if (getEtcMemo(context).isNotEmpty()) {
            val etcRequestType = ReservationRequestType.ETC.apply {
                memo = getEtcMemo(context)
            }
            reservationRequests.add(etcRequestType)
        }

        return reservationRequests
    }

    fun getRequestMemo(): String { // 요청사항
        // Lists memo entries one per line, so "A , B" becomes "A\nB"; a memo with no usable
        // entries shows "-".
        return if ((splittedMemo()?.size ?: 0) > 0) {
            splittedMemo()!!.joinToString(separator = "\n") // 항목을 줄바꿈으로 연결
        } else {
            "-"
        }
    }

    // 일부 필드만 해시에 사용
    override fun hashCode(): Int {
        // Combines id, hospitalId, hospitalCallmix, code, status and ticketIds with the multiplier
        // 31, null fields counting as 0; since the generated equals compares every constructor
        // field, reservations equal under it still get equal hashes.
        var result = id.hashCode()
        result = 31 * result + hospitalId.hashCode()
        result = 31 * result + (hospitalCallmix?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (ticketIds?.hashCode() ?: 0)
        return result
    }
}
