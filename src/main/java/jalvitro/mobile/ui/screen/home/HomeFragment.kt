package jalvitro.mobile.ui.screen.home

import app.binding.adapters.scrollTo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.OnBackPressedCallback
import base.InterestMyViewModel
import base.TopScrollable
import app.viewstate.ViewStateBinder
import app.ui.binding.SwipeRefreshListBinding
import kotlinx.coroutines.flow.flow
import jalvitro.mobile.ui.widget.WrapContentLinearLayoutManager
import app.ui.actions.BackPressHandler
import app.ui.actions.CallbackRunnable
import app.ui.actions.CollectHomeLifecycle
import app.ui.actions.HealthCheckPoller
import homeui.HomeEventCollector
import app.ui.actions.collectHomeFragmentStarted
import app.ui.actions.launchHomeFragmentStarted
import app.ui.actions.HomeHiltFragmentBase
import app.ui.actions.HomeLifecycleContinuation
import app.ui.actions.HomeLifecycleLambda
import app.ui.actions.HomeResumedLauncher
import app.ui.actions.HomeScrollListener
import app.ui.actions.HomeStartedLauncher
import homeui.HomeStateHandler
import app.ui.actions.HomeViewModel
import app.ui.actions.SavedStateListAdapter
import app.ui.actions.ViewActionRunnable
import kotlinx.coroutines.launch
import app.explore.ui.FunctionObserver as CallbackObserver
import refresh.RefreshAction
import app.support.TaskRunnable
import androidx.core.view.ViewCompat as ViewCompatApi20

/**
 * Home list screen; the RecyclerView state and data come from HomeViewModel, which outlives the
 * view.
 */
class HomeFragment : HomeHiltFragmentBase(), TopScrollable, InterestMyViewModel {

    override val navigator: HomeViewModel by viewModels()

    override fun viewModel() = navigator

    val viewModel: HomeViewModel get() = navigator

    // 뒤로가기 처리 콜백
    override fun createBackPressedCallback(): OnBackPressedCallback? {
        return BackPressHandler(this, 0)
    }

    var lastRefreshTime: Long = 0L
    /** When back was last pressed; a second press within 2 s leaves the app (BackPressHandler). */
    var lastBackPressedTime: Long = 0L
    var pendingAction: (() -> Unit)? = null
    var nextPendingAction: (() -> Unit)? = null
    /**
     * What to run after a login attempt from home succeeds / fails (HomeFragmentCallback kinds other
     * than 0 receive the login result). No evidence beyond HomeFragmentCallback: unset slots are skipped.
     */
    var onLoginSuccess: (() -> Unit)? = null
    var onLoginFailure: (() -> Unit)? = null

    /** The filter-state collector's pair of actions ([pendingAction], [nextPendingAction]) under its names. */
    var primaryAction: (() -> Unit)?
        get() = pendingAction
        set(value) { pendingAction = value }
    var secondaryAction: (() -> Unit)?
        get() = nextPendingAction
        set(value) { nextPendingAction = value }

    val healthCheck = flow<Long> { HealthCheckPoller(this) }

    /**
     * Rebinds the list's last item, the footer (FooterLinksCell), when the login state changes
     * (collectHomeFragmentStarted). No evidence beyond that caller for more than a rebind.
     */
    fun reloadFooter() {
        val adapter = (getBinding2() as SwipeRefreshListBinding).rvHome.adapter ?: return
        if (adapter.itemCount > 0) adapter.notifyItemChanged(adapter.itemCount - 1)
    }

    override fun reload() {
        viewModel().refreshHome()
    }

    override fun scrollToTop() {
        val rvHome = (getBinding2() as SwipeRefreshListBinding).rvHome
        scrollTo(rvHome, 0, false)
    }

    // ---- FRAGMENT LIFECYCLE ----

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setVisible(true)

        ViewCompatApi20.requestApplyInsets((getBinding2() as SwipeRefreshListBinding).rootLayout)
        clearErrorState()

        val listBinding = getBinding2() as SwipeRefreshListBinding
        val layoutManager = WrapContentLinearLayoutManager(requireContext())
        val recyclerView = listBinding.rvHome

        recyclerView.setLayoutManager(layoutManager)

        val viewModel = viewModel()

        ViewStateBinder.bindWithAdapter(
            recyclerView,
            viewModel.getHomeList(),
            SavedStateListAdapter(),
            viewLifecycleOwner
        )

        // The pool comes from the view model; it is emptied first so item views of an earlier view are not reused.
        viewModel.recycledViewPool.clear()
        recyclerView.setRecycledViewPool(viewModel.recycledViewPool)
        recyclerView.addOnScrollListener(HomeScrollListener(this))

        // 두 조건을 모두 평가한다
        if (!viewModel.isInitialized() and !getSharedState().popupShown) {
            getSharedState().popupShown = true
            viewModel.loadPopup()
        }
        // All collectors are tied to viewLifecycleOwner and restart with each new view.
        viewLifecycleOwner.lifecycleScope.launch { HomeLifecycleContinuation(viewModel, this@HomeFragment)() }
        viewLifecycleOwner.lifecycleScope.launch(block = HomeLifecycleLambda(this, null))
        viewLifecycleOwner.lifecycleScope.launch { collectHomeFragmentStarted(viewModel, this@HomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { launchHomeFragmentStarted(this@HomeFragment, viewModel) }
        viewLifecycleOwner.lifecycleScope.launch(block = HomeStartedLauncher(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = HomeResumedLauncher(this, null))

        viewModel().homeLiveData.observe(viewLifecycleOwner, CallbackObserver(2, HomeStateHandler(this, 1)))
        viewLifecycleOwner.lifecycleScope.launch(block = HomeEventCollector(this, null))
        (getBinding2() as SwipeRefreshListBinding).refreshLayout.setOnRefreshListener(RefreshAction(6, this, viewModel))
        viewModel().accessTokenStateFlow.observe(viewLifecycleOwner, CallbackObserver(2, HomeStateHandler(this, 0)))
        viewLifecycleOwner.lifecycleScope.launch(block = CollectHomeLifecycle(this))
        // The floating summary (interests missing, tickets left) picks what the floating button and ticket text show.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.tagSelectionState.collect(app.ui.actions.HomeStateCollector(this@HomeFragment, 2)) }
        // The full reload's refreshing state drives the pull spinner (HomeStateCollector mode 1, as CollectRefreshingStateCoroutine collects it).
        viewLifecycleOwner.lifecycleScope.launch { viewModel.popupStateFlow.collect(app.ui.actions.HomeStateCollector(this@HomeFragment, 1)) }
    }

    companion object {

        @JvmStatic
        fun showView(fragment: HomeFragment, view: View) {
            // 0 is View.VISIBLE. The slide back to translationY 0 runs only when the view is not
            // already visible.
            if (view.getVisibility() != 0) {
                view.animate().translationY(0f).setDuration(250L).withStartAction(ViewActionRunnable(view, 0)).withEndAction(CallbackRunnable(0, null)).start()
            }
        }

        @JvmStatic
        fun hideView(view: View, function: (() -> Unit)?) {
            // 8 is View.GONE. If the view is already gone, the callback runs at once and nothing
            // animates.
            if (view.getVisibility() == 8) {
                function?.invoke()
                return
            }
            // The view is made visible so the 250ms slide down by its own height is seen. The end
            // action is built with 8 and the callback.
            view.setVisibility(0)
            view.animate().translationY(view.getHeight().toFloat()).setDuration(250L).withEndAction(TaskRunnable(8, view, function)).start()
        }

        @JvmStatic
        fun fadeIn(fragment: HomeFragment, view: View) {
            if (view.getVisibility() != 0) {
                // Alpha is set to 0 before showing, so the view never appears at full opacity
                // before the 500ms fade starts.
                view.setAlpha(0f)
                view.setVisibility(0)
                view.animate().alpha(1f).setDuration(500L).withEndAction(CallbackRunnable(1, null)).start()
            }
        }

        /** Fades the favorite button in (same 500ms fade as fadeIn). */
        @JvmStatic
        fun fadeInButton(fragment: HomeFragment, view: View) = fadeIn(fragment, view)

        /** Fades the ticket text in (same 500ms fade as fadeIn). */
        @JvmStatic
        fun fadeInText(fragment: HomeFragment, view: android.widget.TextView) = fadeIn(fragment, view)

        /** Fades the view out over 500ms, hides it, then runs endAction; a gone view runs it at once. */
        @JvmStatic
        fun fadeOut(view: View, endAction: (() -> Unit)?) {
            if (view.getVisibility() == 8) {
                endAction?.invoke()
                return
            }
            view.setAlpha(1f)
            view.setVisibility(0)
            view.animate().alpha(0f).setDuration(500L).withEndAction(TaskRunnable(9, view, endAction)).start()
        }
    }
}
