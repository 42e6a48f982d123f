package jalvitro.mobile.domain.model.remoteconfig

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * 서버 점검 시나리오
 */
object RemoteConfigServerHealth {

    data class HealthRS(

        val server: ServerStatus?
    ) {

        /**
         * 팝업 출력 대상 여부
         * - 출력 조건: 서버상태 == maintenance | error 이면서 [ 시작 < 현재 < 종료 ] 일때
         */
        fun isShowServerAlert(): Boolean = kotlin.runCatching {
            if (server == null) {
                return false
            }

            // The status match is case-sensitive, and both time bounds are exclusive. Any other
            // status, or a startAt/endAt that fails to parse, yields false through runCatching.
            listOf("maintenance", "error").contains(this.server.status) && isAfterStartAt() && isBeforeEndAt()
        }.getOrElse { false }

        private fun isAfterStartAt(): Boolean {
            if (server == null) return false
            // The offset must be present for parsing, and OffsetDateTime compares the instants
            // so the device's time zone does not shift the result.
            return OffsetDateTime.now().isAfter(OffsetDateTime.parse(server.startAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }


        private fun isBeforeEndAt(): Boolean {
            if (server == null) return false
            return OffsetDateTime.now().isBefore(OffsetDateTime.parse(server.endAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }

        /**
         * 점검/중단 예정 알림 팝업 출력 대상 여부
         * - 출력 조건: 서버상태 == maintenance | error 이면서 [ 시작 > 현재 ] 일때
         */
        fun isExpectServerAlertSoon(): Boolean {
            if (server == null) {
                return false
            }
            return listOf("maintenance", "error").contains(this.server.status) && remainTimeMilles() > 0
        }

        /**
         * @return 시작시간 - 현재시간  (milles)
         */
        fun remainTimeMilles(): Long {
            if (server == null) {
                // -1 keeps "> 0" checks false when there is no server status.
                return -1
            }

            val now = OffsetDateTime.now()
            val startAt = OffsetDateTime.parse(server.startAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            // Positive while startAt is still ahead, e.g. a start 90 seconds away gives 90000.
            return ChronoUnit.MILLIS.between(now, startAt)
        }

    }

    data class ServerStatus(

        /**
         * 상태 ( normal | maintenance | error )
         */
        val status: String,

        val title: String,

        val content: String,

        val linkUrl: String?,

        /**
         * 시작시간
         */
        val startAt: String,

        /**
         * 종료시간
         */
        val endAt: String
    )
}
