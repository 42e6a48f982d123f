package jalvitro.mobile.domain.model.network.media

/**
 * Gson writes constants by name, so renaming one changes the value sent.
 */
enum class MediaDomainType {
    MEMBER_PROFILE,     // 회원 프로필 이미지
    HOSPITAL,           // 병원 이미지
    TREATMENT_REVIEW,   // 시술 후기 이미지
    PRODUCT,            // 상품 이미지
    BANNER,
    SPLASH,
    POPUP,
    TREATMENT,
    FACE_ANALYSIS,
}
