/*
 * Inflates the reservation recycler-view layout with data binding, binds a container whose
 * listener records each app bar offset, then measures and lays out the root. The test passes once
 * at least one offset is recorded. Pending bindings are executed before layout, so the bound
 * values are in place when the app bar is placed.
 */
package jalvitro.mobile.booking

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.callbacks2.AbstractTextCallback
import app.list.DiffListManager
import app.ui.binding.VerticalRecyclerViewReservationStateBinding
import com.google.android.material.appbar.AppBarLayout
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The reservation list container's app bar listener hears the app bar's offset once the container is bound. */
@RunWith(AppTestRunner::class)
class ReservationContainerBindingTest {
    @Test
    fun appBarOffsetReachesTheContainersListener() {
        // The themed wrapper lets the layout's material views inflate with the app's theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = DataBindingUtil.inflate<VerticalRecyclerViewReservationStateBinding>(
            inflater, R.layout.container_vertical_reservation_recyclerview, null, false)
        val offsets = mutableListOf<Int>()
        val listener = object : AbstractTextCallback() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) { offsets.add(verticalOffset) }
        }
        // A factory, so each of the four list slots gets its own DiffListManager instead of one
        // shared instance.
        val lists = { DiffListManager(HashDiffItemCallback()) }
        val container = VerticalRecyclerViewReservationStateContainer(1L, lists(), lists(), lists(), lists(), listener,
            onLoadMore = {}, topPadding = CardPadding.ZERO, onSwipeRefresh = {}, refresh = MutableLiveData(false))
        // setVariable returns false when the layout declares no variable with this id, so the
        // assertion catches a mismatched id.
        assertTrue(binding.setVariable(53, container))
        // Bindings are otherwise deferred; this applies them now, before layout.
        binding.executePendingBindings()
        // Laying the screen out places the app bar, which tells its listeners its offset.
        val root = binding.root
        // EXACTLY specs fix the root at 1080x1920, whatever the test display's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Any recorded offset passes; its value is not checked.
        assertTrue(offsets.isNotEmpty())
    }
}
