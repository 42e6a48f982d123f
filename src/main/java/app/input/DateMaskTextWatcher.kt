/*
 * Inserts dots while digits are typed, shaping the input as yyyy.MM.dd. beforeTextChanged records
 * whether the edit shrinks the text, and onTextChanged skips such edits.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import java.lang.ref.WeakReference

/**
 * EditText 날짜 포매팅 TextWatcher (yyyy.mm.dd)
 */
class DateMaskTextWatcher(editText: AppCompatEditText) : TextWatcher {
  private val viewRef = WeakReference<EditText>(editText)
  private var deleting = false

  override fun afterTextChanged(editable: Editable?) {}

  override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    // An edit that removes more than it adds, such as a backspace, counts as deleting.
    deleting = count > after
  }

  override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    viewRef.get()?.let { v ->
      sequence.toString().let { s ->
        if (!deleting) {
          // Example: typing the fifth digit of "20241" inserts '.' before it, giving "2024.1".
          // That nested edit has length 6, so it adds nothing more.
          if (s.isNotEmpty() && s.isNotEmpty() && s.last() == '.' && count == 1) {
            // 직접 입력한 '.' 은 제거 (구분자는 자동으로 삽입됨)
            v.text.delete(s.length - 1, s.length)
          } else if (s.length == 5 || s.length == 8) {
            // yyyy.MM.dd 날짜 포매팅
            v.text.insert(s.length - 1, ".")
          }
        } // 텍스트 삭제하는 케이스는 처리하지 않음
      }
    }
  }
}
