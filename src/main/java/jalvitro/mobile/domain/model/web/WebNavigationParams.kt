package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.WebNavigationBarType

/**
 * WebView 내비게이션을 위한 파라미터를 정의하는 데이터 클래스입니다.
 *
 * @property action 내비게이션 바 타입
 */
data class WebNavigationParams(
    val action: WebNavigationBarType,
)
