package jalvitro.mobile.domain.model.enums

/**
 * 푸시알림 설정 종류
 */
enum class NotiConfigType(val value: String) {
    DEVICE_PUSH("DEVICE_PUSH"), // 푸시 알림(전체)
    SERVICE_PUSH("SERVICE_PUSH"), // 서비스 이용 푸시 알림
    MARKETING_PUSH("MARKETING_PUSH"), // 마케팅 푸시 알림
    MARKETING_DISTURB_TIME_PUSH("MARKETING_DISTURB_TIME_PUSH"), // 마케팅 수신동의 방해금지
    MARKETING_SMS("MARKETING_SMS"), // 마케팅 SMS 수신 동의
    MARKETING_EMAIL("MARKETING_EMAIL"), // 마케팅 이메일 수신 동의
    ;

    // 푸시알림(전체) 여부
    fun isDevicePushType(): Boolean {
        return DEVICE_PUSH == this
    }

    // 푸시알림(전체)_하위 요소 여부
    fun isDevicePushChildrenType(): Boolean {
        // Children of DEVICE_PUSH; MARKETING_DISTURB_TIME_PUSH counts as both child and marketing
        // type.
        return listOf(SERVICE_PUSH, MARKETING_PUSH, MARKETING_DISTURB_TIME_PUSH).contains(this)
    }

    // 마케팅 수신동의 설정 여부
    fun isMarketingConfigType(): Boolean {
        return listOf(MARKETING_PUSH, MARKETING_SMS, MARKETING_EMAIL, MARKETING_DISTURB_TIME_PUSH).contains(this)
    }

    companion object {
        fun from(type: String): NotiConfigType? {
            // Exact, case-sensitive name match; unknown or differently cased strings give null.
            return entries.firstOrNull { it.name == type }
        }
    }
}
