/*
 * Shows a tabbed pager of hospital list pages and reloads that list on demand. onViewCreated
 * clears the shared loading flag, keeps two pages on each side of the current one alive, and binds
 * the pager to the view model's controller. It also links the tab strip to the pager so that each
 * tab is labelled from its page's title resource. refresh, which comes from the RefreshListener
 * contract, clears nextUrl, resets the card types to DEFAULT and launches a new fetch.
 */
package jalvitro.mobile.ui.screen.ixvinix.description

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.AbstractTabPagerBinding
import extension.observeViewModel
import jalvitro.mobile.R
import hospital.ui.FetchHospitalsJob
import hospital.HospitalCardType
import hospital.setCardTypes
import hospital.ui.HospitalListViewModel
import hospital.ui.FraySearchCardFragment
import hospital.ui.ImageWebViewCell
import kotlinx.coroutines.launch
import app.explore.MainRootViewModel
import app.login.find.TabSelectListener
import app.ui.BaseFragment
import base.RefreshListener as Refreshable

/**
 * NOTE : 설명 페이지
 */
@dagger.hilt.android.AndroidEntryPoint
class IxviNixDescriptionFragment
    : app.ui.HiltBaseFragment(R.layout.fragment_skin_log_description)
    , Refreshable {

    private val progressController: MainRootViewModel by lazy { ViewModelProvider(requireActivity())[MainRootViewModel::class.java] }
    val viewModel: HospitalListViewModel by viewModels()
    override val navigator get() = viewModel
    private val tabListener = TabSelectListener(this, 1)

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base binding is cast to AbstractTabPagerBinding. A layout whose binding has any
        // other type throws ClassCastException here.
        val binding = binding as AbstractTabPagerBinding
        progressController.setLoading(false)
        binding.viewPager.apply {
            setOffscreenPageLimit(2)

            observeViewModel(viewModel.controller)
        }
        binding.tabLayout.apply {
            addOnTabSelectedListener(tabListener)
            // attach() builds one tab per adapter page through the strategy below. The strategy
            // indexes controller.items by position, so that list must already match the pager's
            // pages when attach runs.
            TabLayoutMediator(this, binding.viewPager, getTabConfigurationStrategy()).attach()
        }
    }

    override fun refresh() {
        with(viewModel) {
            nextUrl = null
            // The reset happens before FetchHospitalsJob is launched, so the job starts from a
            // cleared nextUrl and the DEFAULT card type.
            hospitalListState.setCardTypes(kotlin.collections.listOf(HospitalCardType.DEFAULT), null)
            // The job runs in viewModelScope, not the fragment's scope. It therefore keeps running
            // across view recreation until the view model is cleared.
            viewModelScope.launch(block = FetchHospitalsJob(this, null))
        }
    }

    // Any item that is not a FraySearchCardFragment is cast to ImageWebViewCell. An item of any
    // other type throws ClassCastException when its tab is configured.
    private fun getTabConfigurationStrategy() = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        // Each tab reads its page's title (HospitalListViewModel's cards, in pager order).
        tab.text = getString(when (val page = viewModel.controller.items[position]) {
            is FraySearchCardFragment -> page.titleRes
            else -> (page as ImageWebViewCell).titleRes
        })
    }
}
