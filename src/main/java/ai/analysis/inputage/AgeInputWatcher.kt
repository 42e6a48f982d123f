package ai.analysis.inputage

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment
import kotlinx.coroutines.launch

/**
 * AgeInputWatcher
 *
 * 나이 입력 텍스트 변경 감지 및 입력 검증
 *  - selector 0: 십의 자리 입력값 반영, 그 외: 일의 자리 입력값 반영
 *  - 십의 자리 1자리 입력 시 일의 자리 입력란 포커스 이벤트 발행
 *  - 입력 변경 후 나이 검증 수행 (0살 입력 시 에러 메시지 다이얼로그 표시)
 */
internal class AgeInputWatcher(private val fragment: AnalysesInputAgeFragment, val selector: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (selector) {
            0 -> {
                // Both branches store the text before validating, so submitAgeIfValid reads the
                // value just typed.
                fragment.viewModel.tensInput.value = s.toString()

                // ✅ 십의 자리 입력 시 1자리 입력란으로 포커스 이동
                if (s != null && s.length == 1) {
                    // Emitting suspends until collectors receive the event, so it runs in a
                    // coroutine instead of blocking the watcher callback.
                    fragment.viewModel.viewModelScope.launch {
                        fragment.viewModel.focusEvents.emit(Unit)
                    }
                }

                fragment.viewModel.submitAgeIfValid()
            }
            else -> {
                fragment.viewModel.unitsInput.value = s.toString()

                fragment.viewModel.submitAgeIfValid()
            }
        }
    }
}
