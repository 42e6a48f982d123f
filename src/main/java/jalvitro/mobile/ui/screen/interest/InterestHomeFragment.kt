package jalvitro.mobile.ui.screen.interest

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.explore.MainRootViewModel
import app.status.InterestViewModel
import app.status.interestHomeCollectSuspend
import app.ui.HiltBaseFragment
import app.ui.actions.BackPressHandler
import app.ui.binding.BannerPagerBinding
import jalvitro.mobile.R
import kotlinx.coroutines.launch

/**
 * The interest selection screen (fragment_interest_home): a pager of selection pages that the
 * indicator image and the button move back and forth (BannerButtonBinding emits the view model's
 * previous/next events); back on the first page asks before leaving (BackPressHandler kind 1), and
 * a completed save leaves it.
 */
class InterestHomeFragment : HiltBaseFragment(R.layout.fragment_interest_home) {

    val interestViewModel: Lazy<InterestViewModel> = viewModels()

    override val navigator: InterestViewModel get() = interestViewModel.value

    override val onBackPressedCallback: OnBackPressedCallback by lazy { BackPressHandler(this, 1) }

    fun getViewModel(): InterestViewModel = navigator

    /** The activity's root view model (as the IxviNix screens reach it); the interest events publish to it. */
    fun mainRootViewModel(): MainRootViewModel = ViewModelProvider(requireActivity())[MainRootViewModel::class.java]

    /** The layout's binding (fragment_interest_home maps to BannerButtonBinding, a BannerPagerBinding). */
    fun getBinding(): BannerPagerBinding = binding as BannerPagerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BaseFragment binds the navigator (variable 53) and the lifecycle owner.
        // The view model's selection events (page moves, scrolls, saved interests) for the view's life.
        viewLifecycleOwner.lifecycleScope.launch { interestHomeCollectSuspend(this@InterestHomeFragment) }
        // The pager's pages (skin, troubles, places) are the view model's adapter items.
        app.binding.adapters.submitItems(getBinding().pager, navigator.adapterItems)
        // Once the chosen interests are saved (SaveInterestSuspend), the screen moves on: back to where it was opened.
        navigator.isSaveCompleted.observe(viewLifecycleOwner) { saved -> if (saved) navigator.navigateBack() }
    }

    /**
     * Asked when back is pressed on the first page: confirming leaves the screen without saving.
     * No evidence beyond BackPressHandler / InterestHomeEventCollector for the texts.
     */
    fun showConfirmDialog() {
        mainViewModel.showConfirmDialog(
            getString(R.string.w25p1b_interest_leave_title),
            getString(R.string.w25p1b_interest_leave_message),
            getString(R.string.w25p1b_interest_leave_confirm),
        ) { navigator.navigateBack() }
    }

    companion object {
        /** Static form InterestHomeEventCollector calls. */
        @JvmStatic
        fun showConfirmDialog(fragment: InterestHomeFragment) = fragment.showConfirmDialog()
    }
}
