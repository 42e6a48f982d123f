package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.WebPhotoType

/**
 * WebView 사진 기능을 위한 파라미터를 정의하는 데이터 클래스입니다.
 *
 * @property type 사진 작업 타입
 * @property urls 이미지 URL 문자열
 * @property index 현재 선택된 이미지 인덱스
 */
data class WebPhotoParams(
    val type: WebPhotoType,
    val urls: String?,
    val index: Int = 0,
)
