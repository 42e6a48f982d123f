package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.ZendeskType

/**
 * Zendesk 관련 파라미터를 정의하는 데이터 클래스입니다.
 *
 * @property type Zendesk 화면 타입
 * @property id 대상 ID (null일 수 있음)
 */
data class ZendeskParams(
    val type: ZendeskType,
    val id: Long?,
)
