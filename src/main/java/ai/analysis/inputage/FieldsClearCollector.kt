package ai.analysis.inputage

import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * FieldsClearCollector
 *
 * 입력 초기화 이벤트 수집 코루틴
 *  - 십의 자리, 일의 자리 입력란 텍스트 초기화
 *  - 초기화 후 십의 자리 입력란으로 포커스 이동
 */
internal suspend fun AnalysesInputAgeFragment.collectFieldsClear() {
    viewModel.clearEvents.collect {
        // Clearing each Editable fires its watcher, which resets the stored digit to an empty
        // string.
        binding_.editTen.text?.clear()
        binding_.editUnit.text?.clear()
        // Focus goes back to tens, so entry restarts at the first digit.
        binding_.editTen.requestFocus()
    }
}
