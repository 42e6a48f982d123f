/*
 * Drives a multi-step reservation form in a ViewPager2 whose pages come from the view model's page
 * states. When the view is created, it registers a page-change callback, starts several coroutines
 * in the view's scope and routes the title-bar back event to ViewActionHandler. The back callback
 * is a BackPressHandler. scrollToView scrolls the NestedScrollView inside the pager's first child
 * so that a given view is reached.
 */
package jalvitro.mobile.ui.screen.reservation

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.adapters.setPagerItems as pagerAdapter
import app.core.AppUtils
import app.logging.Logger2
import app.mypage.ViewActionHandler
import androidx.activity.OnBackPressedCallback as BackPressedHandler
import app.ui.actions.BackPressHandler
import app.ui.binding.FragmentMobileReservationBinding
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import reservation.BaseHiltFragment
import reservation.PageChangeListener
import reservation.reservationCreatedLifecycleJob
import reservation.ReservationRepeatOnLifecycle
import reservation.reservationStartedLifecycleJob
import reservation.ReservationStateCollector
import reservation.ReservationInputViewModel

/** The step pager of this screen's layout (id vp2MakeReservation), held by the binding as [FragmentMobileReservationBinding.pager]. */
private val FragmentMobileReservationBinding.vp2MakeReservation get() = pager

class ReservationMobileFragment : BaseHiltFragment() {

    override val navigator: ReservationInputViewModel by viewModels()

    /**
     * A getter, so each read builds a new BackPressHandler; code that registers a callback and
     * later removes it must keep the instance it registered.
     */
    override val onBackPressedCallback: BackPressedHandler get() {
        return BackPressHandler(this, 8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setVisible(false)
        (binding as FragmentMobileReservationBinding).vp2MakeReservation.setOffscreenPageLimit(2)
        val vp2MakeReservation: ViewPager2 = (binding as FragmentMobileReservationBinding).vp2MakeReservation
        // Pages come from the view model, so the form's state survives view recreation.
        pagerAdapter(vp2MakeReservation, navigator.pageStates)
        (binding as FragmentMobileReservationBinding).vp2MakeReservation.registerOnPageChangeCallback(PageChangeListener(this))
        // These three run in the view scope and stop with the view, like the collector on
        // viewLifecycleOwner.
        viewLifecycleOwner.lifecycleScope.launch { reservationCreatedLifecycleJob() }
        viewLifecycleOwner.lifecycleScope.launch { reservationStartedLifecycleJob() }
        viewLifecycleOwner.lifecycleScope.launch { ReservationRepeatOnLifecycle() }
        // The back event's argument is passed straight to ViewActionHandler with 28.
        navigator.titleBar.onBackEvent = { ViewActionHandler(this, 28)(it) }
        viewLifecycleOwner.lifecycleScope.launch { ReservationStateCollector() }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        /**
         * Both views are found inside the pager's first child. If the binding is not the expected
         * type the cast throws; if the target is missing, the !! throws NullPointerException. The
         * scroll goes to the target's y, which is relative to the target's parent.
         */
        @JvmStatic
        fun scrollToView(fragment: ReservationMobileFragment, viewId: Int) {
            val vp2MakeReservation: ViewPager2 = (fragment.binding as FragmentMobileReservationBinding).vp2MakeReservation
            val scrollView = AppUtils.getFirstChild(vp2MakeReservation)
                .findViewById<NestedScrollView>(R.id.nestedScrollView)
            // Same pager as above, read again; both lookups search the same first child.
            val currentPager: ViewPager2 = (fragment.binding as FragmentMobileReservationBinding).vp2MakeReservation
            val target = AppUtils.getFirstChild(currentPager).findViewById<View>(viewId)!!
            // Debug trace of the target position; only the empty argument list reaches the logger.
            target.y
            Logger2.log(arrayOf<Any>())
            // toInt truncates toward zero, so a y of 312.6 scrolls to 312.
            val y = target.y.toInt()
            scrollView!!.smoothScrollTo(0, y)
        }
    }
}
