package ai.analysis.inputage

import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * UnitTextSyncCollector
 *
 * 일의 자리 입력값 텍스트 동기화 수집 코루틴
 *  - 입력값이 EditText 텍스트와 다를 때만 EditText 텍스트 갱신
 */
internal suspend fun AnalysesInputAgeFragment.collectUnitTextSync() {
    viewModel.unitsInput.collect { value ->
        if (binding_.editUnit.text.toString() != value) {
            // The equality check stops typed text echoing back into setText and re-triggering the
            // watcher.
            binding_.editUnit.setText(value)
        }
    }
}
