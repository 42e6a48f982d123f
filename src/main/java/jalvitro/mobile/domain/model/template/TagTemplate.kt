package jalvitro.mobile.domain.model.template

/**
 * 태그
 * @param id 아이디
 * @param value 값
 * @param description 설명
 */
data class TagTemplate(
    val id: Long,
    val value: String,
    val description: String
)
