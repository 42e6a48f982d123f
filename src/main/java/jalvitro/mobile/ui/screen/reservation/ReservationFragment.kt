/*
 * Hosts the reservation tabs: a tab list and a ViewPager2 fed by the view model's tab and content
 * states. When the view is created, it registers a page callback and observes tab events. refresh
 * reloads the first tab and selects it. dialPhone starts a call through the activity and shows a
 * one-button error dialog if that fails.
 */
package jalvitro.mobile.ui.screen.reservation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.adapters.setAdapter as adapter
import app.binding.adapters.setPagerItems as pagerAdapter
import app.core.dialPhone
import app.explore.ui.FunctionObserver
import app.logging.Logger2
import app.mypage.SwitchAction as FragmentInitializer
import app.mypage.ViewActionHandler
import base.RefreshListener as Refreshable
import app.ui.binding.ViewPagerContentBinding
import jalvitro.mobile.R
import reservation.ReservationFragmentBase
import reservation.ReservationPageChangeListener
import reservation.ReservationViewModel

/** The tab list (id rvReservationTab) and the content pager (id vp2Reservation) of this screen's layout binding. */
private val ViewPagerContentBinding.rvReservationTab get() = recyclerView
private val ViewPagerContentBinding.vp2Reservation get() = viewPager

class ReservationFragment : ReservationFragmentBase(),
    Refreshable {

    override val navigator: ReservationViewModel by viewModels()

    /**
     * The initializer FragmentInitializer(this, 11) runs the first time the property is read.
     * Because it is a lazy property, it runs once per fragment instance, not once per created
     * view.
     */
    private val lazyUnit: Any? by lazy(FragmentInitializer(this, 11))

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    /**
     * dialPhone returns a Result; any failure, whatever the exception, leads to the error dialog.
     */
    fun dialPhone(phoneNumber: String) {
        val activity = requireActivity()
        if (dialPhone(activity, phoneNumber).exceptionOrNull() != null) {
            navigator.showOneButtonDialog(message = getString(R.string.error_phone_call_failed))
        }
    }

    /**
     * Index 0 is the first tab; its data is requested before the selection moves to it.
     */
    override fun refresh() {
        // Debug trace; only the empty argument list reaches the logger.
        toString()
        Logger2.log(arrayOf<Any>())
        navigator.loadTabData(0)
        navigator.updateTabSelection(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setVisible(true)
        clearErrorState()
        val rvReservationTab: RecyclerView = (binding as ViewPagerContentBinding).rvReservationTab
        adapter(rvReservationTab, navigator.tabViewState)
        (binding as ViewPagerContentBinding).vp2Reservation.setOffscreenPageLimit(2)
        val vp2Reservation: ViewPager2 = (binding as ViewPagerContentBinding).vp2Reservation
        pagerAdapter(vp2Reservation, navigator.contentStates)
        (binding as ViewPagerContentBinding).vp2Reservation.registerOnPageChangeCallback(ReservationPageChangeListener(this))
        // Runs the one-time setup held by the lazy property.
        lazyUnit
        // ViewActionHandler with 27 handles tab events; the observer is removed with the view.
        navigator.tabEvent.observe(viewLifecycleOwner, FunctionObserver(ViewActionHandler(this, 27)))
    }
}
