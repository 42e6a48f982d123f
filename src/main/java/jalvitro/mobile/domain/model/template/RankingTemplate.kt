/*
 * Immutable ranking entry: value, rank, variation and a list of CodeTemplate properties.
 */
package jalvitro.mobile.domain.model.template

data class RankingTemplate(
    val id: Long,
    val value: String,
    val description: String,
    val ranking: Int,
    val variation: Int,
    val properties: List<CodeTemplate>,
)
