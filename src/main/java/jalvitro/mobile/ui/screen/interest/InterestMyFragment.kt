package jalvitro.mobile.ui.screen.interest

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.explore.MainRootViewModel
import app.status.InterestViewModel
import app.status.interestMyCollectSuspend
import app.ui.HiltBaseFragment
import app.ui.actions.BackPressHandler
import app.ui.binding.InterestMyBinding
import jalvitro.mobile.R
import kotlinx.coroutines.launch

/**
 * "My interests" screen (fragment_interest_my, InterestMyBinding): the chip groups and list of the
 * user's interests in a scroll container. Back while the view model's loadingState is false sets
 * it back to true and stays; otherwise it leaves (BackPressHandler kind 2).
 */
class InterestMyFragment : HiltBaseFragment(R.layout.fragment_interest_my) {

    val interestViewModel: Lazy<InterestViewModel> = viewModels()

    override val navigator: InterestViewModel get() = interestViewModel.value

    override val onBackPressedCallback: OnBackPressedCallback by lazy { BackPressHandler(this, 2) }

    fun getViewModel(): InterestViewModel = navigator

    /** The activity's root view model (as the IxviNix screens reach it); the interest events publish to it. */
    fun mainRootViewModel(): MainRootViewModel = ViewModelProvider(requireActivity())[MainRootViewModel::class.java]

    fun getBinding(): InterestMyBinding = binding as InterestMyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BaseFragment binds the navigator (variable 53) and the lifecycle owner.
        // The view model's selection events (page moves, scrolls, saved interests) for the view's life.
        viewLifecycleOwner.lifecycleScope.launch { interestMyCollectSuspend(this@InterestMyFragment) }
    }
}
