package ai.analysis.inputage

import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * AgeSelectCollector
 *
 * 나이 선택 이벤트 수집 코루틴
 *  - 선택된 나이를 분석 화면 UI 모델에 반영
 *  - 이후 얼굴 인식 화면으로 이동
 */
internal suspend fun AnalysesInputAgeFragment.collectAgeSelect() {
    // The age is copied into the common section of the shared input state before navigating, so it
    // is set when the face detector screen opens.
    viewModel.ageEvents.collect { age ->
        inputViewModel.updateUiModel(
            inputViewModel.uiState.value.copy(
                common = inputViewModel.uiState.value.common.copy(memberAge = age)
            ),
        )
        // 얼굴 인식 화면(FaceDetectorFragment)로 이동
        EventBus.post(MoveAction(R.id.facedetectorfragment, null))
    }
}
