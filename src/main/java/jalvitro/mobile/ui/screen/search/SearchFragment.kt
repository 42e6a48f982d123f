/*
 * Runs the search tab. onViewCreated binds five recycler lists and the results pager to view-model
 * item holders, then hooks up the input field's editor action and the tab titles. It then starts a
 * series of coroutines that collect view-model state and events. Banners are either restored from
 * items the view model already holds or loaded fresh. reload relaunches result loading in the view
 * model's scope, and showFilterSheet opens a single list bottom sheet in the parent fragment
 * manager.
 */
package jalvitro.mobile.ui.screen.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import jalvitro.mobile.ui.screen.search.SearchEditorActionListener as L0_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.actions.TabSelectionHandler
import androidx.activity.OnBackPressedCallback as BackPressCallback
import app.viewstate.ViewStateBinder
import app.core.BundleFactory
import app.ui.actions.BackPressHandler
import app.camera.CameraSurfaceResolver
import com.google.android.material.tabs.TabLayoutMediator as TabPagerMediator
import base.InterestMyViewModel as Reloadable
import app.listsheet.ListBottomSheetFragment
import kotlinx.coroutines.launch
import app.search2.collectSearchFlow
import app.search2.collectWhileStarted
import app.search2.CreatedArgsLauncher
import app.search2.EventObserverLauncher
import app.search2.HiltFragmentBase
import app.search2.HospitalObserverLauncher
import app.search2.loadSearchBannersAction
import app.search2.PagePositionCallback
import app.search2.SearchEventType
import app.search2.SearchFlowLauncher
import app.search2.SearchResultsLoader
import app.search2.SearchStartedLauncher
import app.search2.SearchViewModel
import app.search2.bindList
import app.search2.bindPager
import app.ui.binding.SearchPagerBinding

class SearchFragment : HiltFragmentBase(),
    Reloadable {

    val viewModel: SearchViewModel by viewModels()

    /**
     * One listener instance kept for the fragment's life; setupTabs adds it to each new TabLayout.
     */
    val tabSelectedListener = TabSelectionHandler(2)

    /**
     * Same instance as viewModel.
     */
    override val navigator: SearchViewModel
        get() = viewModel

    /**
     * The view model search shares with the other main tabs (ObserveUiStateSetup): the activity-scoped
     * main root view model, where the interest screens publish a changed interest.
     */
    val sharedViewModel: app.explore.MainRootViewModel
        get() = androidx.lifecycle.ViewModelProvider(requireActivity())[app.explore.MainRootViewModel::class.java]

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun showFilterSheet(
            fragment: SearchFragment,
            item: SearchEventType,
            list: List<jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem>
        ) {
            val fragmentManager: FragmentManager = fragment.getParentFragmentManager()
            // Built before the tag check but only used when a new sheet is actually shown.
            val listener = CameraSurfaceResolver(7, fragment, item)

            // The tag check keeps a second sheet from opening while one tagged SearchFragment is
            // still in the parent fragment manager; calls made in that state do nothing.
            if (fragmentManager.findFragmentByTag("SearchFragment") == null) {
                val sheet = ListBottomSheetFragment()
                // The list travels in the arguments bundle under bottom_sheet_list, while the
                // listener is set directly on the instance.
                sheet.setArguments(BundleFactory.create(Pair("bottom_sheet_list", list)))
                sheet.listener = listener

                sheet.show(fragmentManager, "SearchFragment")
            }
        }
    }

    /**
     * Casting binding to SearchPagerBinding throws if it is another type. attach() links the tabs
     * to the pager, with SearchTabTitles configuring each tab.
     */
    fun setupTabs() {
        val tabLayout = (binding as SearchPagerBinding).tabs

        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        val strategy = SearchTabTitles(this, 14)
        val pager = (binding as SearchPagerBinding).pager
        TabPagerMediator(tabLayout, pager, strategy).attach()
    }

    /**
     * Needs the input field attached to a window, since the token comes from that window.
     */
    fun hideKeyboard2() {
        val inputField: View = (binding as SearchPagerBinding).inputField
        val systemService = inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        (systemService as InputMethodManager).hideSoftInputFromWindow(inputField.windowToken, 0)
    }

    /**
     * Launched in the view model's scope, so the load continues even if the view is destroyed
     * before it finishes.
     */
    override fun reload() {
        val searchViewModel = navigator
        searchViewModel.viewModelScope.launch(block = SearchResultsLoader(searchViewModel, null))
    }

    /**
     * A custom getter, so each read builds a new handler.
     */
    override val onBackPressedCallback: BackPressCallback get() = BackPressHandler(this, 11)

    override fun onDestroyView() {
        super.onDestroyView()
        // The LiveData outlives the view, so any dropdown it still holds is dismissed here; a null
        // value means there is nothing to dismiss.
        navigator.dropDownLiveData.value?.dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setBackEnabled(false)

        val components = this.binding

        ViewStateBinder.bindList(components.rvSearchRanking, navigator.searchRankingItems)

        ViewStateBinder.bindList(components.rvBottomBanner, navigator.bottomBannerItems)

        ViewStateBinder.bindList(components.rvRecentKeywords, navigator.recentKeywordItems)

        ViewStateBinder.bindList(components.rvKeywordCompletion, navigator.keywordCompletionItems)

        ViewStateBinder.bindList(components.rvTreatementTags, navigator.treatmentTagItems)

        (components as SearchPagerBinding).pager.apply {
            // Keeps four pages on each side of the current one alive, so nearby result pages are
            // not recreated when switching.
            offscreenPageLimit = 4

            ViewStateBinder.bindPager(this, navigator.searchContainers)

            registerOnPageChangeCallback(PagePositionCallback(this@SearchFragment))
        }

        (components as SearchPagerBinding).inputField.setOnEditorActionListener(L0_2(this, 1))

        setupTabs()

        val searchViewModel = navigator

        // Items already present mean the view model survived an earlier view, so the saved banner
        // state is restored instead of loading again.
        if (searchViewModel.bottomBannerItems.items.isNotEmpty()) {

            val bannerItem = searchViewModel.findFirstSectionItem()

            if (bannerItem != null) {
                // 배너 상태를 저장된 값으로 되돌림
                val bannerState = bannerItem.bannerState
                // Retries compareAndSet from the value just read until it succeeds. A concurrent
                // change between the read and the swap only causes another pass, and the final
                // value is cachedHash.
                do {
                    val v = bannerState.value
                } while (!bannerState.compareAndSet(v, bannerItem.cachedHash))
            }
        } else {
            searchViewModel.viewModelScope.launch { searchViewModel.loadSearchBannersAction() }
        }

        // Coroutines on the fragment's lifecycleScope run until the fragment is destroyed and
        // start again on every onViewCreated, while those on viewLifecycleOwner stop with the
        // view.
        this@SearchFragment.lifecycleScope.launch { SearchStartedLauncher(this@SearchFragment)() }

        viewLifecycleOwner.lifecycleScope.launch { SearchFlowLauncher(this@SearchFragment)() }

        viewLifecycleOwner.lifecycleScope.launch(block = EventObserverLauncher(this, null))

        this@SearchFragment.lifecycleScope.launch(block = CreatedArgsLauncher(this, null))

        this@SearchFragment.lifecycleScope.launch(block = HospitalObserverLauncher(this, null))

        this@SearchFragment.lifecycleScope.launch { collectWhileStarted() }

        viewLifecycleOwner.lifecycleScope.launch { collectSearchFlow() }
    }
}
