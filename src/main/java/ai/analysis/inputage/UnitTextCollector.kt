package ai.analysis.inputage

import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * UnitTextCollector
 *
 * 일의 자리 입력값 갱신 수집 코루틴
 *  - 입력값이 EditText 텍스트와 다를 때만 EditText 텍스트 갱신
 */
internal suspend fun AnalysesInputAgeFragment.collectUnitText() {
    viewModel.unitsInput.collect { value ->
        if (binding_.editUnit.text.toString() != value) {
            // Skipped when equal, because setText would fire the watcher again and reset the
            // cursor.
            binding_.editUnit.setText(value)
        }
    }
}
