/*
 * Describes the explore location screen as a bindable item bound to fragment_explore_location
 * under variable id 53. It bundles a list manager, several LiveData streams and the map, location,
 * filter and sort click callbacks. Scroll requests go through a private throttled LiveData, which
 * is exposed read-only as scrollPosition.
 */
package jalvitro.mobile.ui.component.explore

import binding.BindableItem
import com.skydoves.balloon.Balloon
import androidx.annotation.Keep
import androidx.lifecycle.LiveData as P_2
import app.explore.ExploreViewModel
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import jalvitro.mobile.R
import kotlin.ranges.IntRange

@Keep
data class LocationFragmentCard(
    val submittable: DiffListManager,
    val emptyHospital: P_2<*>,
    val viewModel: ExploreViewModel,
    val showTooltip: P_2<*>,
    val onClickMap: () -> Unit, // 지도 보기 클릭 이벤트
    val refresh: P_2<*>,
    val balloon: ((Balloon) -> Unit)? = null,
    val onUpdateScroll: (IntRange) -> Unit,
    // 지역 선택
    val onClickLocation: () -> Unit,
    // 필터 선택
    val onClickFilter: () -> Unit,
    // 정렬 선택
    val onClickSort: () -> Unit,
) : BindableItem {

    /**
     * Nullable so that clearScrollPosition can reset it, and only this class writes to it.
     */
    private val _scrollPosition = ThrottledLiveData<Int?>()
    val scrollPosition: P_2<*> = _scrollPosition

    /**
     * Any Int is stored unchecked, including negative values.
     */
    fun scrollToPosition(position: Int) {
        _scrollPosition.value = position
    }

    fun clearScrollPosition() {
        _scrollPosition.value = null
        _scrollPosition.value = null
    }

    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.fragment_explore_location

    override fun getModelId(): Long?
        = null

    override fun requireExecutePendingBindings(): Boolean = false
}
