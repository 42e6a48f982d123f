/*
 * Response model for a quest list, with a payload check for whether one particular payment quest
 * is present.
 */
package jalvitro.mobile.domain.model.network.etc

import jalvitro.mobile.domain.model.enums.QuestType
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.QuestsTemplate

object Quests {
    class RS(
        val payload: QuestsPayload
    ) : BaseModel() {
        data class QuestsPayload(
            val quests: List<QuestsTemplate>
        ) {
            /**
             * Returns true if at least one entry's quest equals QUEST_PAYMENT_SYSTEM_EASY_CARD;
             * duplicates change nothing, and an empty list gives false.
             */
            fun hasSystemCard(): Boolean {
                return quests.any { it.quest == QuestType.QUEST_PAYMENT_SYSTEM_EASY_CARD }
            }
        }
    }
}
