/*
 * An immutable holder of recommendation display data. Every field has a default, so an instance
 * can be built with no arguments.
 */
package jalvitro.mobile.domain.model.ui.brisavel

import jalvitro.mobile.domain.model.template.TagTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * Defaults are empty strings, empty lists and zeros. Each tag summary pairs an Int with a
 * TagTemplate.
 */
data class RecommendationsUiModel(
    val title: String = "",
    val description: String = "",
    val tagSummaries: List<Pair<Int,TagTemplate>> = listOf(),
    val suggestionTargets: List<TextTemplate> = listOf(),
    val averagePrice : Int = 0,
    val eventModels: List<EventContentModel> = listOf(),
    val reviewSummaries: List<String> = listOf(),
    val treatmentId: Long = 0,
)
