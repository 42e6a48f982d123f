/*
 * Holds one reason option: a fixed code and label, plus observable check state, typed text and
 * length text, which starts at "0 / 100".
 */
package jalvitro.mobile.domain.model.ui.codes

import androidx.lifecycle.MutableLiveData as V_2

data class ReasonModel(
    val code: String,
    val displayText: String,
    var isInput: Boolean,
    var isCheck: V_2<Boolean>,
    var inputText: V_2<String>? = V_2(""),
    var inputTextLength: V_2<String>? = V_2("0 / 100"),
)
