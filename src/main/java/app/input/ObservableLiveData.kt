package app.input

import androidx.databinding.a_2
import androidx.lifecycle.V_2

/**
 * Live Data - State Change Callback : UI Responder
 */
class ObservableLiveData: V_2<a_2>()  {
  private val observer =
      BindingListener(this)

  /**
   * All setValue calls go through bindObservable so each new value gets the observer callback.
   */
  override fun setValue(value: a_2) {
    bindObservable(value)
  }

  fun bindObservable(value: a_2) {
    super.setValue(value)
    value.addOnPropertyChangedCallback(observer)
  }

}
