/*
 * Carries a quest result flag and an optional list of quest types.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.enums.QuestType

data class PayloadQuestResult(
    val result: Boolean,
    val issues: List<QuestType>?
) {
    /**
     * Returns null rather than false when issues is null.
     */
    fun completeCardRegisterQuest() = issues?.contains(QuestType.QUEST_PAYMENT_SYSTEM_EASY_CARD)
}
