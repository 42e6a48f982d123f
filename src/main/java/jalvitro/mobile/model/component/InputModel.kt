/*
 * Holds one input field's text, its state and a state message, and each setter notifies data
 * binding with its own property id. setState writes only the values that changed, so repeated
 * values raise no notification, and clear resets all three to their defaults.
 */
package jalvitro.mobile.model.component

import androidx.databinding.BaseObservable

import jalvitro.mobile.domain.constants.Constants.FilterState

class InputModel : BaseObservable() {
    /** 입력 값 */
    var data: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    /** 입력 상태 */
    var state: FilterState = FilterState.DEFAULT
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    /** 입력 상태 메세지 */
    var message: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(52)
        }

    /**
     * Not observable, so changing it alone sends no notification; setData sets it together with
     * data.
     */
    var isCheck: Boolean = true

    fun setData(value: String, isCheck: Boolean = true) {
        data = value
        this.isCheck = isCheck
    }

    fun setState(state: FilterState = FilterState.DEFAULT, message: String = "") {
        if (this.state != state) {
            this.state = state
        }
        if (this.message != message) {
            this.message = message
        }
    }

    fun clear() {
        data = ""
        state = FilterState.DEFAULT
        message = ""
    }

    fun isEnabled () = state == FilterState.COMPLETE || state == FilterState.CHECK
}
