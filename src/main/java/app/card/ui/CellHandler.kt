package app.card.ui

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import app.my.card.ListCellState

/**
 * 셀 클릭 이벤트 처리를 위한 핸들러 객체
 *
 * @property clickType 처리 유형 (0: 키패드 숫자 입력, 그 외: 키패드 삭제)
 * @property viewModelRef 클릭 이벤트를 처리할 PasswordViewModel 참조
 */
internal class CellHandler(
    private val viewModelRef: PasswordViewModel,
    private val clickType: Int
) : Function2<View, ListCellState, Unit> {
    override fun invoke(p1: View, p2: ListCellState) {
        when (clickType) {
            0 -> {
                // Cells of itemType 10 add nothing to the input.
                if (p2.itemType != 10) {
                    // CONFIRM exists only from API 30. Older devices use CONTEXT_CLICK.
                    p1.performHapticFeedback(
                        if (Build.VERSION.SDK_INT >= 30)
                            HapticFeedbackConstants.CONFIRM
                        else
                            HapticFeedbackConstants.CONTEXT_CLICK
                    )
                    with(viewModelRef) {
                        inputText.value = inputText.value + p2.amount
                    }
                }
            }

            else -> {
                with(viewModelRef) {
                    // Delete does nothing while input is null. An empty input stays empty.
                    inputText.value?.let {
                        inputText.value = inputText.value?.dropLast(1)
                    }
                }
            }
        }
    }
}
