package jalvitro.mobile.domain.model.network.terms

enum class TermsFallbackContentFormatType {
    /** 일반 텍스트 */
    TEXT,

    /** HTML 페이지 */
    HTML,

    /** JSON 데이터 */
    JSON,

    /** 이미지 */
    IMAGE,

    NONE;
}
