/*
 * Sets up the detail screen's list. After the view is created it clears the activity-wide loading
 * flag and adds a divider decoration, built from the view_divider drawable, to the recycler view.
 * The screen's state lives in the fragment-scoped view model, which also serves as the navigator.
 */
package jalvitro.mobile.ui.screen.ixvinix.detail

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.AbstractRecyclerPagerBinding
import app.image.DividerDecoration
import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailViewModel as SkinLogDetailViewModel
import app.ui.BaseFragment
import jalvitro.mobile.R
import app.explore.MainRootViewModel
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver

/**
 * NOTE : 상세화면
 */
@dagger.hilt.android.AndroidEntryPoint
class IxviNixDetailFragment : app.ui.HiltBaseFragment(R.layout.fragment_skin_log_detail) {

    private val progressController: MainRootViewModel by lazy { ViewModelProvider(requireActivity())[MainRootViewModel::class.java] }
    val viewModel: SkinLogDetailViewModel by viewModels()
    override val navigator get() = viewModel

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base binding must be an AbstractRecyclerPagerBinding; any other binding type throws
        // ClassCastException.
        val binding = binding as AbstractRecyclerPagerBinding
        progressController.setLoading(false)
        val drawable = DrawableResolver.getDrawable(requireContext(), R.drawable.view_divider)
        binding.recyclerView.apply {
            // getDrawable can return null. In that case the list is shown without dividers instead
            // of failing.
            if (drawable != null) {
                addItemDecoration(DividerDecoration(drawable))
            }
        }
    }
}
