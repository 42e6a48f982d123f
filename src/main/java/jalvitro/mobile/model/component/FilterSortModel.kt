/*
 * Holds the filter and sort bar state for data binding: two Int image values and five text values.
 * Each setter stores its value and then notifies its binding id so that bound views refresh. set
 * overwrites every field, and any argument left out resets to 0 or an empty string.
 */
package jalvitro.mobile.model.component

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * 필터와 정렬 상태를 관리하는 모델
 */
class FilterSortModel : BaseObservable() {

    @get:Bindable
    var filterImage: Int = 0
        set(value) {
            field = value
            // Each number passed to notifyPropertyChanged must match the id that data binding
            // generated for this property. If it does not, bound views won't refresh.
            notifyPropertyChanged(23)
        }

    @get:Bindable
    var image: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    @get:Bindable
    var info: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    @get:Bindable
    var check: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var location: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }

    @get:Bindable
    var sort: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(68)
        }

    @get:Bindable
    var filter: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    /**
     * 필터/정렬 모델의 상태를 한 번에 설정하는 함수
     */
    fun set(
        info: String = "",
        check: String = "",
        location: String = "",
        img: Int = 0,
        sort: String = "",
        filter: String = "",
        filterImage: Int = 0
    ) {
        // Each assignment runs its property setter, so one call sends seven change notifications,
        // one per property, in this order.
        this.info = info
        // The img parameter feeds the image property, not filterImage.
        this.image = img
        this.check = check
        this.location = location
        this.sort = sort
        this.filter = filter
        this.filterImage = filterImage
    }

}
