/*
 * Holds a text template with its solution tag templates; event content is optional, starts null
 * and can be assigned later.
 */
package jalvitro.mobile.domain.model.ui.home

import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel

data class HomeCustomTagSolution(
    val textTemplate: TextTemplate,
    val solutionTags: List<TextTemplate>,
    var eventContentModel: List<EventContentModel>? = null
)
