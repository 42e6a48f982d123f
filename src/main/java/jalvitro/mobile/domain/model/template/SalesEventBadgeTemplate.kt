/*
 * Links one sales event to its list of badge code entries.
 */
package jalvitro.mobile.domain.model.template

data class SalesEventBadgeTemplate(
    val id: Long,
    val salesEventId: Long,
    val badges: List<CodeTemplate>
)
