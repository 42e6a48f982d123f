/*
 * Turns each summary payload passed to emit into a display value and forwards it downstream, with
 * the output chosen by kind. A nonzero kind forwards the identification date formatted with the
 * app's date pattern, or "" when it is absent. Kind 0 forwards a display-ready copy of the member,
 * or null when the payload or member is missing.
 */
package app.mypage

import app.util.DateTimes
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.members.Summary
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SummaryFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val owner: MyInfoSnsViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    val payload = value as Summary.RS.Payload?
    if (kind != 0) {
      val identificationAt = payload?.serviceSummary?.identificationAt
      val formatted =
          if (identificationAt != null) {
            val zone = DateTimes.seoulZone
            val pattern = owner.resourceManager.getString(R.string.datetime_format_date)
            DateTimes.formatDate(pattern, identificationAt)
          } else {
            ""
          }
      downstream.emit(formatted)
    } else {
      val resourceManager = owner.resourceManager
      val template =
          payload?.member?.let { member ->
            member.copy(
                name = member.name.ifEmpty { "-" },
                email = member.email.ifEmpty { "-" },
                birthdate = member.birthdate.let { raw ->
                  if (raw.isNullOrEmpty()) {
                    resourceManager.getString(R.string.unspecified)
                  } else {
                    val zone = DateTimes.seoulZone
                    // The birthdate is read as BASIC_ISO_DATE, so "19900105" becomes 5 January
                    // 1990 before it is reformatted with the resource pattern; any other shape
                    // makes parse throw DateTimeParseException out of emit.
                    val date = LocalDate.parse(raw, DateTimeFormatter.BASIC_ISO_DATE)
                    val pattern = resourceManager.getString(R.string.datetime_format_date)
                    val formatter = DateTimeFormatter.ofPattern(pattern)
                    date.format(formatter)
                  }
                },
            )
          }
      downstream.emit(template)
    }
  }
}
