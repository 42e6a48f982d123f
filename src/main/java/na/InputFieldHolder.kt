package na

import androidx.lifecycle.MutableLiveData

/**
 * Live data holding the model of one input field (or form) that the screen binds to; the view
 * model sets the first model when it builds the field.
 */
class InputFieldHolder<T> : MutableLiveData<T>() {

    fun initValue(model: T) {
        value = model
    }

    fun setInputModel(model: T) {
        value = model
    }

    fun addInput(model: T) {
        value = model
    }
}
