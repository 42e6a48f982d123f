package jalvitro.mobile.model.component

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * 카드의 테두리 상태를 관리하는 모델 클래스
 * - 4개의 테두리 상태를 관리 (bg1~bg4)
 * - 모든 테두리 상태를 한번에 설정할 수 있는 기능 제공
 */
class CardModel : BaseObservable() {

    // 첫 번째 테두리 상태
    @get:Bindable
    var bg1: Boolean = false
        set(value) {
            field = value
            // Hard-coded data binding field ids; each must stay in step with the generated id for
            // its property.
            notifyPropertyChanged(7)
        }
    // 두 번째 테두리 상태
    @get:Bindable
    var bg2: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }
    // 세 번째 테두리 상태
    @get:Bindable
    var bg3: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }
    // 네 번째 테두리 상태
    @get:Bindable
    var bg4: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }


    /**
     * This property sends no notification of its own. Setting it fires the four bg notifications,
     * one per field.
     */
    @get:Bindable
    var allCheck: Boolean
        get() = bg1 && bg2 && bg3 && bg4
        set(value) {
            bg1 = value
            bg2 = value
            bg3 = value
            bg4 = value
        }

    /**
     * 모든 테두리가 활성화되어 있는지 확인하는 computed property
     * @return 모든 테두리가 true이면 true, 하나라도 false면 false
     */
    fun getCheck(): Boolean {
        // Same result as the allCheck getter.
        return bg1 && bg2 && bg3 && bg4
    }

}
