package jalvitro.mobile.domain.model.enums

/**
 * Sign-in provider of a member account. The order matters: callers branch on the ordinal
 * (KAKAO = 0, NAVER = 1, GOOGLE = 2, FACEBOOK = 4).
 */
enum class MemberProviderType {
    KAKAO,
    NAVER,
    GOOGLE,
    APPLE,
    FACEBOOK,
    LINE,
    EMAIL,
    SYSTEM,
}
