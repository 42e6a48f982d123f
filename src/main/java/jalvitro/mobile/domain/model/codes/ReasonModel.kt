/*
 * Holds one reason for display, with checked state and typed text kept in LiveData; the length
 * label starts as "0 / 100".
 */
package jalvitro.mobile.domain.model.codes

import androidx.lifecycle.MutableLiveData

data class ReasonModel(
    val code: String,
    val displayText: String,
    var isInput: Boolean,
    var isCheck: MutableLiveData<Boolean>,
    var inputText: MutableLiveData<String>? = MutableLiveData(""),
    var inputTextLength: MutableLiveData<String>? = MutableLiveData("0 / 100"),
)
