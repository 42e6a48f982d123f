package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Live data holding the model of one input field that the screen binds to.
 */
class InputFieldHolder<T> : MutableLiveData<T>() {

    fun setData(model: T) {
        value = model
    }
}
