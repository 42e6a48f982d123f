/*
 * Response model wrapping a payload of quest templates; the payload can report whether any quest
 * has the easy-card payment system type.
 */
package jalvitro.mobile.domain.model.etc

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.QuestsTemplate
import jalvitro.mobile.domain.model.enums.QuestType

object Quests {

    class RS(
        val payload: QuestsPayload) : BaseModel() {

        data class QuestsPayload(
            val quests: List<QuestsTemplate>) {

            /**
             * Stops at the first matching quest and returns false for an empty list.
             */
            fun hasSystemCard(): Boolean {
                return quests.any { it.quest == QuestType.QUEST_PAYMENT_SYSTEM_EASY_CARD }
            }

        }
    }
}
