/*
 * Parcelable code–value pair with a lookup that maps a code string to a badge type.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcelable

import jalvitro.mobile.domain.model.enums.HospitalBadgeType

import kotlinx.parcelize.Parcelize

@Parcelize
data class CodeTemplate(
  val id: Long,
  val code: String,
  val value: String,
) : Parcelable {
  companion object {
    /**
     * Exact, case-sensitive name match; unknown codes give null.
     */
    fun findBadgeType(code: String): HospitalBadgeType? {
      return HospitalBadgeType.entries.find { it.name == code }
    }
  }
}
