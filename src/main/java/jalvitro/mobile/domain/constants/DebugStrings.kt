/*
 * Korean message texts for debug and token-handling screens, kept internal to this module.
 */
package jalvitro.mobile.domain.constants

internal object DebugStrings {
    const val NOT_EXIST_USER = "해당 토큰은 존재하지 않은 유저입니다."
    const val FAILED_USER_INFO = "사용자 정보 요청 실패"
    const val FAILED_AUTH_ADDITIONAL_PERMIT = "사용자에게 추가 동의를 받아야 합니다."
    /**
     * Takes two %s arguments in order: the nickname, then the name.
     */
    const val NICKNAME_NAME_TOKEN_FORMAT = "닉네임[%s]/이름[%s] 님의토큰으로 변경 되었으니 재실행 해보세요"

    const val CREATE_VIRTUAL_TOKEN = "휴면 취소 -> 가상토큰 발급!"
    const val REFRESH_TOKEN_MESSAGE = "가상토큰을 갱신!"

    const val REFRESH_AUTO = "자동 갱신 중"

    const val INPUT_TOKEN_TITLE = "토큰 변경"
    /**
     * Same text as the title.
     */
    const val INPUT_TOKEN_DESCRIPTION = INPUT_TOKEN_TITLE
}
