package jalvitro.mobile.model.component

import androidx.lifecycle.MutableLiveData
import text.OnTextChanged

import java.text.DecimalFormat

data class InputChangedModel(
        /** EditText Text Changed 시 호출 되는 함수 (text, start, before, count, tag) */
        var onTextChanged: OnTextChanged?,
        /** 최대 길이 */
        val maxLength: Int? = null,
        /** 최소 길이 */
        val minLength: Int = 0,
        /** 입력 가이드 메시지 */
        val hint: String? = "",
        /** 식별을위한 태그[optional] */
        val tag: String? = "",

        /** 입력 된 길이 관찰 */
        val textLength: MutableLiveData<Int> = MutableLiveData(0)
) {
    val maxLengthString: String
        get() {
            // A null maxLength is shown as "0", never as an empty string.
            val s = maxLength ?: return "0"
            // Groups thousands with the default locale's separator, e.g. 12000 becomes "12,000".
            return DecimalFormat("###,###").format(s)
        }

    val minLengthString: String
        get() {
            val s = minLength
            return DecimalFormat("###,###").format(s)
        }
}
