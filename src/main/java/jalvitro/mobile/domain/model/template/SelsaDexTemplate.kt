package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.SelsaDexPropertyType
import jalvitro.mobile.domain.model.enums.SelsaDexType

/**
 *
 * @param id 아이디
 * @param title 타이틀
 * @param selsaDex 수량
 * @param type 타입
 * @param properties 속성
 * @param refType 구분명
 * @param refId 구분자
 * @param expiredAt 만료일시
 * @param createdAt 생성일시
 * @param updatedAt 수정일시
 */
data class SelsaDexTemplate(
    val id: Long,
    val title: String,
    val selsaDex: Int,
    val type: SelsaDexType,
    val properties: List<SelsaDexPropertyType>,
    val refType: String,
    val refId: Long,
    val expiredAt: String?,
    val createdAt: String?,
    val updatedAt: String?
)
