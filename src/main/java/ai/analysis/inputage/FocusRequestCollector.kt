package ai.analysis.inputage

import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * FocusRequestCollector
 *
 * 포커스 요청 이벤트 수집 코루틴
 *  - 일의 자리 입력란 포커스 설정 이벤트를 구독
 *  - 십의 자리 입력 완료 시 자동으로 포커스 이동 수행
 */
internal suspend fun AnalysesInputAgeFragment.collectFocusRequests() {
    // Each event, sent after one tens digit is typed, moves focus to the units field.
    viewModel.focusEvents.collect { binding_.editUnit.requestFocus() }
}
