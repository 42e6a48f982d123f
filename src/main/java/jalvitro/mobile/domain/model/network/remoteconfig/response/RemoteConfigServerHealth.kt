/*
 * Decides from a server status block whether a maintenance or error alert is active now or still
 * to come. Both checks compare the current time with startAt and endAt, parsed as offset
 * date-times. A null server yields false, or -1 for the remaining time.
 */
package jalvitro.mobile.domain.model.network.remoteconfig.response

import app.util.DateTimes

import java.time.temporal.ChronoUnit

object RemoteConfigServerHealth {
    data class HealthRS(
        val server: ServerStatus?
    ) {

        private fun isAfterStartAt(): Boolean {
            val server = server ?: return false
            return DateTimes.now().isAfter(DateTimes.parseOffsetDateTime(server.startAt))
        }

        private fun isBeforeEndAt(): Boolean {
            val server = server ?: return false
            return DateTimes.now().isBefore(DateTimes.parseOffsetDateTime(server.endAt))
        }

        /**
         * A parse failure in startAt or endAt is caught here and counts as no alert. The window
         * excludes both of its ends.
         */
        fun isShowServerAlert(): Boolean {
            try {
                val server = server ?: return false
                return (server.status in listOf("maintenance", "error")
                        && isAfterStartAt()
                        && isBeforeEndAt()
                        )
            } catch (e: Exception) {
                return false
            }
        }

        fun isExpectServerAlertSoon(): Boolean {
            val server = server ?: return false
            return (
                server.status in listOf("maintenance", "error")
                        && remainTimeMilles() > 0
            )
        }

        /**
         * Milliseconds from now until startAt, negative once it has passed; for example, about
         * 10000 when the start is ten seconds away. Parse errors are not caught here.
         */
        fun remainTimeMilles(): Long {
            val server = server ?: return -1
            return ChronoUnit.MILLIS.between(
                DateTimes.now(),
                DateTimes.parseOffsetDateTime(server.startAt)
            )
        }
    }

    data class ServerStatus(
        val status: String,
        val title: String,
        val content: String,
        val linkUrl: String?,
        val startAt: String,
        val endAt: String
    )
}
