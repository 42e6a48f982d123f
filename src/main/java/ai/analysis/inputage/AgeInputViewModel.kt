/*
 * Keeps the two-digit age entry as a tens string and a units string, and derives whether both are
 * filled. Text watchers write the digits and call submitAgeIfValid, which joins them into an age
 * and opens an error dialog for zero. The dialog buttons emit clearEvents so the screen empties
 * both fields.
 */
package ai.analysis.inputage

import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AgeInputViewModel(
    private val resourceManager: LocalizedStringResolver,
) : AppViewModel() {

    val titleBarModel = TitleBarModel().apply {
        this.init(isBack = false, title = resourceManager.getString(R.string.GOD_page_title_age_input),
            close = true)
        this.setOnBackEvent(::navigateBack)
    }

    /**
     * Both digits start empty and hold raw text, so they may be empty or non-numeric; only
     * submitAgeIfValid parses them.
     */
    val tensInput = MutableStateFlow("") // 10의 자리 입력값
    val unitsInput = MutableStateFlow("") // 1의 자리 입력값

    // ✅ 내부 이벤트 정의
    val focusEvents = MutableSharedFlow<Unit>() // 포커스 이벤트
    val keyboardEvents = MutableSharedFlow<Unit>() // 키보드 이벤트
    val clearEvents = MutableSharedFlow<Unit>() // 입력 초기화 이벤트
    val ageEvents = MutableSharedFlow<Int>() // AgeSelect 이벤트

    // ✅ StateFlow
    val inputState = combine(tensInput, unitsInput) { tens, units ->
        tens.isNotEmpty() && units.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Digits are joined as text before parsing, so "3" and "5" give 35 and "0" and "0" give 0, the
     * only value that opens the dialog; text that does not parse returns silently.
     */
    fun submitAgeIfValid() {
        val tens = tensInput.value
        val units = unitsInput.value

        // 둘 다 입력되었는지 확인
        if (tens.isEmpty() || units.isEmpty()) return

        // 나이 계산
        val age = (tens + units).toIntOrNull() ?: return

        // 0살 오류 처리
        if (age == 0) {
            showOneButtonDialog(
                message = resourceManager.getString(R.string.COM_msg_ASK10),
                onConfirm = ::dialogCallback,
            )
        }
    }

    fun showConfirmDialog() {
        showTwoButtonDialog(
            message = resourceManager.getString(R.string.COM_msg_ASK05),
            cancel = resourceManager.getString(R.string.COM_btn_M10),
            confirm = resourceManager.getString(R.string.COM_btn_M09),
            onConfirm = ::dialogCallback,
            onCancel = ::dialogCallback,
        )
    }

    /** Dialog buttons clear both digits, so entry restarts at the tens field. */
    private fun dialogCallback() {
        // The dialog callback is not a suspend function, so it launches a coroutine to call the
        // suspending emitter.
        viewModelScope.launch { emitFieldsClear() }
    }
}
