package app.card.ui

import jalvitro.mobile.R
import kotlinx.coroutines.flow.update

/**
 * 시스템 카드 연동 여부 및 간편결제 포인트 정보를 기반으로 카드 등록 화면 상태를 업데이트합니다.
 */
internal suspend fun PasswordSetupViewModel.updateEasyCardPoints(): Unit {

    // 🟢 단계 1: 시스템 카드 연동 여부 조회
    getHasQuestSystemCardUseCase.hasSystemCard()
        .onSuccess { hasSystemCard ->

            // 🟢 단계 2: 간편결제 포인트 문자열 가공
            //   - 예: " 1,000 Point" → "1,000Point" (공백 제거)
            val formattedPayPoint = appState.pointModel?.paymentSystemEasyCardPoint
                ?.replace(" ", "")
                .orEmpty()

            // 🟢 단계 3: UI 텍스트 구성 (카드 등록 안내 및 비밀번호 설정 메시지)
            val registerCardTitle = resourceProvider.getString(
                if (hasSystemCard) R.string.title_register_easy_card_notice_already
                else R.string.title_register_easy_card_notice
            )

            // With a linked system card the point text is not shown. A missing point value is
            // inserted as an empty string.
            val registerCardSubTitle = if (hasSystemCard) {
                resourceProvider.getString(R.string.txt_register_card_notice_already)
            } else {
                resourceProvider.getString(R.string.format_seller_notice, formattedPayPoint)
            }

            // If hasSystemCard fails, none of these texts are built and the state keeps its
            // current titles.
            val notExistPasswordTitle = resourceProvider.getString(
                if (hasSystemCard) R.string.title_no_exist_password_card_password_already
                else R.string.title_no_exist_password_card_password
            )

            // Both subtitles share the same point string, so one null point value affects both
            // messages.
            val notExistPasswordSubTitle = if (hasSystemCard) {
                resourceProvider.getString(R.string.txt_no_exist_password_card_password_already)
            } else {
                resourceProvider.getString(R.string.format_no_exist_password_card_password, formattedPayPoint)
            }

            // 🟢 단계 4: 카드 등록 및 비밀번호 관련 상태 업데이트
            mutableState.update { currentState ->
                currentState.copy(
                    registerCardTitle = registerCardTitle,
                    registerCardSubTitle = registerCardSubTitle,
                    notExistPasswordTitle = notExistPasswordTitle,
                    notExistPasswordSubTitle = notExistPasswordSubTitle,
                )
            }
        }
}
