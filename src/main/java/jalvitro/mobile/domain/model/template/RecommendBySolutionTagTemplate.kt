/*
 * Groups one SalesEventTemplate and a SalesProductTemplate list under a solution tag id.
 */
package jalvitro.mobile.domain.model.template

data class RecommendBySolutionTagTemplate(
    val solutionTagId: Long,
    val salesEvent: SalesEventTemplate,
    val salesProducts: List<SalesProductTemplate>,
)
