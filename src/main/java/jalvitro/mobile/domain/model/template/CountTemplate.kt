/*
 * Pairs a code–value template with an integer count under its own id.
 */
package jalvitro.mobile.domain.model.template

data class CountTemplate(
  val id: Long,
  val count: Int,
  val value: CodeTemplate,
)
