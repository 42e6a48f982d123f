/*
 * Shows a coupon screen built around a view pager. The pager takes the view model's coupon adapter
 * and keeps two neighbouring pages alive on each side. The layout state and two API results are
 * observed, but they only write debug log lines. A FetchCouponsAction starts on the view's
 * lifecycle scope to load coupons as the view opens. Back presses go to doBack with the view model
 * as navigator, and every view creation logs an attribution visit event.
 */
package jalvitro.mobile.ui.screen.my
import app.ui.logAttributionEvent

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.viewstate.ViewStateBinder
import app.viewstate.bindPagerAdapter
import app.ui.binding.InputScreenBindingBase
import app.mypage.CouponViewModel
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyCouponFragment : app.ui.HiltToolbarFragment(R.layout.fragment_my_coupon) {

    private val viewModel: CouponViewModel by viewModels()
    override val navigator: CouponViewModel get() = viewModel

    // Evaluated once, on the first view creation
    private val logProperties = lazy { viewModel.initLogProperties() }

    override val onBackPressedCallback: OnBackPressedCallback
        get() = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doBack(NavWrapper(findNavController(), viewModel))
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as InputScreenBindingBase).viewPager.apply {
            // With a limit of 2, up to two pages on each side of the current one stay created.
            offscreenPageLimit = 2
            ViewStateBinder.bindPagerAdapter(this, viewModel.couponAdapter)
        }
        // These observers use viewLifecycleOwner, so they are removed with the view and added once
        // more on recreation instead of piling up.
        viewModel.listLayoutState.observe(viewLifecycleOwner) {
            when (it) {
                ListLayoutState.NORMAL -> Log.d("MyCouponFragment", "NORMAL")
                ListLayoutState.EMPTY -> Log.d("MyCouponFragment", "EMPTY")
                ListLayoutState.ERROR -> Log.d("MyCouponFragment", "ERROR")
            }
        }
        // Of the four ApiResult cases, only Success acts, by writing a debug line. The same holds
        // for the registered result below.
        viewModel.couponResultFlow.observe(viewLifecycleOwner) {
            when (it) {
                ApiResult.Empty -> {}
                ApiResult.Error -> {}
                ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    Log.d("CouponViewModelCheck", "C")
                }
            }
        }
        viewModel.registeredResultFlow.observe(viewLifecycleOwner) {
            when (it) {
                ApiResult.Empty -> {}
                ApiResult.Error -> {}
                ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    Log.d("CouponViewModelCheck", "D")
                }
            }
        }
        // The fetch is cancelled if the view is destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            // The available coupons the card shows (couponsListAdapter), as the screen opens.
            app.mypage.FetchCouponsAction(viewModel)()
        }

        // Reading value here forces the lazy initialisation before the event is logged, so the
        // properties exist when the event is sent.
        logProperties.value.let {
            // With isUnique false, the visit is logged on every view creation, not only the first
            // one.
            viewModel.logAttributionEvent(AttributionKeys.COUPON_MyPointPageVisit, isUnique = false)
        }

    }

}
