package app.input

import androidx.databinding.Observable as a_2
import androidx.lifecycle.MutableLiveData as V_2

/**
 * Live Data - State Change Callback : UI Responder
 */
class ObservableLiveData<T : a_2>: V_2<T>()  {
  private val observer = object : a_2.OnPropertyChangedCallback() {
      // A property change rebinds the current value; a null value is skipped.
      override fun onPropertyChanged(sender: a_2?, propertyId: Int) { value?.let { bindObservable(it) } }
  }

  /**
   * All setValue calls go through bindObservable so each new value gets the observer callback.
   */
  override fun setValue(value: T) {
    bindObservable(value)
  }

  fun bindObservable(value: T) {
    super.getValue()?.takeIf { it !== value }?.removeOnPropertyChangedCallback(observer)
    super.setValue(value)
    value.addOnPropertyChangedCallback(observer)
  }

  /** Same as setting the value: the new value is bound with the observer callback. */
  fun update(value: T) {
    bindObservable(value)
  }
}
