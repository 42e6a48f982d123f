package jalvitro.mobile.domain.model.enums

/**
 * These constants have no SerializedName, so Gson reads and writes them by their exact constant
 * names.
 */
enum class QuestType {
    QUEST_ATTENDANCE, // 출석

    QUEST_TREATMENT_REVIEW_LIKE,

    QUEST_PAYMENT_SYSTEM_EASY_CARD,

    QUEST_NOTIFICATION_MARKETING_AGREE,

    QUEST_SALES_EVENT_QUESTION,

    QUEST_INTERESTING,
    QUEST_KAKAO_PLUS_FRIEND, // 카카오 채널 친구 추가

    QUEST_TV_REPLY,

    QUEST_USER_GUIDE_REPLY // 사용자 가이드 답장
}
