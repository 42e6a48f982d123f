package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import jalvitro.mobile.model.component.InputModel

/**
 * A form input's holder (ForeignUserInfoUpdateFragment's inputs) as a LiveData that tells its observers
 * when the input's data, state or message changes. The holder sends its model again on every property
 * notice, also when a reset (InputModel.clear) leaves the model as it was; passed on as it is, the
 * observer that resets an empty input would be called again without end. No evidence beyond that caller.
 */
fun toLiveData(source: LiveData<InputModel>): LiveData<InputModel> {
    val result = MediatorLiveData<InputModel>()
    var last: List<Any?>? = null
    result.addSource(source) { model ->
        val content = listOf(model?.data, model?.state, model?.message)
        if (content != last) {
            last = content
            result.value = model
        }
    }
    return result
}
