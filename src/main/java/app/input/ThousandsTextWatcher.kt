package app.input

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import java.text.DecimalFormat
import lanlevex.ReceiptWriteActions

/**
 * EditText 1,000 단위 콤마 자동 삽입 - TextWatcher
 */
internal class ThousandsTextWatcher(
    private val editText: AppCompatEditText,
    private val callback: ReceiptWriteActions
) : TextWatcher {

  private var lastText = ""

  override fun afterTextChanged(editable: Editable?) {
  }

  override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    // 변경된 문자열로부터 콤마 제거
    sequence?.toString()?.run {
      try {
        // setText below fires onTextChanged again with the formatted text. That text equals
        // lastText, so the nested pass takes the else branch and only reports it, which stops
        // endless reformatting. Empty text is reported as is.
        if (!isEmpty() && this != lastText) {
          val digits = replace(",", "")
          val formatted = if (digits.isNotEmpty()) {
            // 숫자로 변환해서 1,000 단위로 콤마 삽입 포매팅 (숫자가 아니면 예외 발생)
            val decimalFormat = DecimalFormat("###,###")
            // toLong throws on anything that isn't digits or is beyond Long range, and the catch
            // then restores lastText. Example: "1234567" becomes "1,234,567".
            decimalFormat.format(digits.toLong())
          } else ""  // 콤마 제거 후 비어 있으면 빈 문자열

          // formatted: 1,000 단위 콤마 포매팅된 문자열 , lastText: 마지막으로 설정한 문자열
          lastText = formatted
          editText.setText(lastText)

          // setText resets the selection, so the cursor is moved back to the end of the formatted
          // text.
          editText.text?.let {
            Selection.setSelection(it, lastText.length)
          }
          // 입력된 문자열 그대로 콜백
          callback.invoke(this)
        } else {
          callback.invoke(this)
        }
      } catch (e: Exception) {
        // 실패하면 마지막 문자열로 복원
        editText.setText(lastText)
        editText.text?.let {
          Selection.setSelection(it, lastText.length)
        }
      }
    }
  }
}
