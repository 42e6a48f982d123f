/*
 * Immutable record pairing a QuestType with an integer completeCount.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.QuestType

data class QuestsTemplate(
    val id: Long,
    val quest: QuestType,
    val completeCount: Int,
)
