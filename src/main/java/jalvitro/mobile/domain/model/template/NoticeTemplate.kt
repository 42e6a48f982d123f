package jalvitro.mobile.domain.model.template

/**
 * Has no id, so two notices with the same text compare equal.
 */
data class NoticeTemplate(
    val title: String, // 공지사항 제목
    val content: String // 공지사항 컨텐츠
)
