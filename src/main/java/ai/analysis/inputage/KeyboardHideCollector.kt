package ai.analysis.inputage

import android.content.Context
import android.view.inputmethod.InputMethodManager
import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * KeyboardHideCollector
 *
 * 키보드 숨김 이벤트 수집 코루틴
 *  - 십의 자리, 일의 자리 입력란의 가상 키보드 숨김 수행
 */
internal suspend fun AnalysesInputAgeFragment.collectKeyboardHide() {
    // Hides the keyboard through both fields' window tokens, since either field may hold focus. A
    // flag of 0 adds no extra hide conditions.
    viewModel.keyboardEvents.collect {
        val editTen = binding_.editTen
        (editTen.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editTen.windowToken, 0)
        val editUnit = binding_.editUnit
        (editUnit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editUnit.windowToken, 0)
    }
}
