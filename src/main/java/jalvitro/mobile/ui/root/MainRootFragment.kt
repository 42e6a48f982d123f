/*
 * Hosts the bottom navigation and the nested NavHostFragment for the main tabs. The nav
 * controller, the nav host and an initializer come lazily from MainRootProvider. onViewCreated
 * forces the initializer, binds the bottom bar to the controller, gives each item a Lottie icon,
 * starts the root coroutines on the view lifecycle scope, observes single events from both this
 * fragment's and the activity's MainRootViewModel, then re-dispatches stored window insets.
 * selectMenuItem animates the chosen item and resets the rest, and popNestedFragments unwinds
 * NestedNavigationHolder entries from the child back stack.
 */
package jalvitro.mobile.ui.root

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.actions.BackPressHandler as RootBackPressedCallback
import androidx.activity.OnBackPressedCallback as BackPressedCallback
import app.ui.actions.BackPressHandler
import app.ui.BaseFragment
import app.ui.HiltBaseFragment
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BottomNavigationBinding
import jalvitro.mobile.R
import androidx.core.view.ViewCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nested.NestedNavigationHolder
import app.explore.DestinationChangedListener
import app.explore.LoadEventsCoroutine
import app.explore.MainRootLoadCoroutine
import app.explore.MainRootProvider
import app.explore.MainRootStartedLauncher
import app.explore.MainRootStartedWaiter
import app.explore.MainRootViewModel
import app.explore.rootFirstStartedCollector
import app.explore.rootInitialLoader
import app.explore.RootLifecycleCollector
import app.explore.rootSecondStartedCollector
import app.explore.rootStarted
import app.explore.RootStartedLauncher
import app.explore.RootStartedSyncLauncher

@AndroidEntryPoint
class MainRootFragment : HiltBaseFragment(R.layout.fragment_root_main) {

    companion object {
        /**
         * Raw menu item id used to find the item that gets the nav_my icon.
         */
        private const val MY_SECTION = 2131363149
        /**
         * Index of the menu item whose icon animation plays once when the view is created.
         */
        const val defaultIndex = 0

        /** Java-style entry for the destination listener and logout: selects the fragment's menu item. */
        @JvmStatic
        fun selectMenuItem(fragment: MainRootFragment, menuItemId: Int) = fragment.selectMenuItem(menuItemId)
    }

    /**
     * Scoped to this fragment, so it is a different instance from the activity-scoped
     * MainRootViewModel observed in onViewCreated.
     */
    val viewModel by viewModels<MainRootViewModel>()
    /**
     * The getters below cast these lazies, so kind 0 must yield a NavController and kind 1 a
     * NavHostFragment.
     */
    private val navControllerLazy = lazy(MainRootProvider(this, 0))
    private val navHostFragmentLazy = lazy(MainRootProvider(this, 1))
    private val initializer = lazy(MainRootProvider(this, 2))

    override val navigator: MainRootViewModel
        get() = viewModel

    /** The nested NavHostFragment, created on first use. */
    @Suppress("UNCHECKED_CAST")
    val navHostFragment: Lazy<NavHostFragment>
        get() = navHostFragmentLazy as Lazy<NavHostFragment>

    val navController: NavController
        get() = navControllerLazy.value as NavController

    /**
     * Every menu icon is cast to LottieDrawable, so this holds only after onViewCreated has set
     * all five icons. For example, selecting the explorer item plays its animation while the other
     * four stop at progress 0 with speed 1.4 for their next play.
     */
    fun selectMenuItem(menuItemId: Int) {
        (binding as BottomNavigationBinding).bottomNav.menu.run {
            (0 until size())
                .forEach { i ->
                    val item = getItem(i)
                    if (item.itemId == menuItemId) (item.icon as LottieDrawable).playAnimation()
                    else {
                        (item.icon as LottieDrawable).run {
                            stop()
                            progress = 0f
                            speed = 1.4f
                        }
                    }
                }

            // An id with no matching item leaves the checked item unchanged, yet every icon has
            // already been stopped and reset.
            findItem(menuItemId)?.isChecked = true
        }
    }

    override fun createBackPressedCallback(): BackPressedCallback = RootBackPressedCallback(this, 13)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the value only forces the initializer to run before the bottom bar is wired.
        initializer.value
        with((binding as BottomNavigationBinding).bottomNav) {
            setupWithNavController(navController)
            // A null tint list keeps the Lottie animations' own colours instead of a tint.
            itemIconTintList = null
            setOnItemReselectedListener(MainRootNavListener(this@MainRootFragment))
            with(menu) {
                // Icons must be in place before the default animation below and before
                // selectMenuItem casts them.
                findItem(R.id.home).icon = loadIcon("nav_home.json")
                findItem(R.id.explorer).icon = loadIcon("nav_explorer.json")
                findItem(R.id.review).icon = loadIcon("nav_review.json")
                findItem(R.id.ticket).icon = loadIcon("nav_ticket.json")
                findItem(MY_SECTION).icon = loadIcon("nav_my.json")
            }
            // Set after setupWithNavController, so this listener replaces the one that call
            // installed; MainRootNavListener then handles selection.
            setOnItemSelectedListener(MainRootNavListener(this@MainRootFragment))
            (menu.getItem(defaultIndex).icon as LottieDrawable).playAnimation()
        }

        navController.addOnDestinationChangedListener(DestinationChangedListener(this))

        val viewScope = viewLifecycleOwner.lifecycleScope
        // All launches use the view lifecycle scope (viewScope and viewScope2 are the same scope),
        // so they are cancelled when the view is destroyed.
        viewScope.launch { LoadEventsCoroutine(this@MainRootFragment)() }
        viewScope.launch { rootInitialLoader(this@MainRootFragment) }
        val viewScope2 = viewLifecycleOwner.lifecycleScope
        viewScope2.launch { rootFirstStartedCollector(this@MainRootFragment) }
        viewScope2.launch { rootSecondStartedCollector(this@MainRootFragment) }
        viewScope2.launch { app.explore.rootWebPageCollector(this@MainRootFragment) }
        viewScope2.launch { rootStarted() }
        viewScope2.launch { MainRootStartedLauncher(this@MainRootFragment)() }
        viewScope2.launch { RootLifecycleCollector(this@MainRootFragment).collect() }
        viewScope2.launch { RootStartedLauncher(this@MainRootFragment).launch() }
        viewLifecycleOwner.lifecycleScope.launch { RootStartedSyncLauncher(this@MainRootFragment).launch() }
        viewLifecycleOwner.lifecycleScope.launch { MainRootStartedWaiter(this@MainRootFragment)() }
        // The kept link opens once the view has started (and again on each start), when the collectors above listen.
        viewScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { (MainRootLoadCoroutine(null, this@MainRootFragment) as suspend CoroutineScope.() -> Unit)(this) } }

        // Both the fragment-scoped and the activity-scoped view model feed the same kind of
        // observer.
        navigator.singleEvent.observe(viewLifecycleOwner, MainRootEventObserver(this))
        // The web screens post their app links and close-all on the activity's instance (WebFragment.mainRootViewModel).
        androidx.lifecycle.ViewModelProvider(requireActivity())[MainRootViewModel::class.java].singleEvent.observe(viewLifecycleOwner, MainRootEventObserver(this))

        // re-dispatch the last known window insets to the stored view
        insetsHandler?.let { handler ->
            handler.isAttached = false
            // The handler is detached and disabled before its last insets are replayed.
            handler.isEnabled = false
            val targetView = handler.viewRef.get()
            // The replay happens only if the referenced view is still held and insets were stored.
            if (targetView != null) {
                val insets = handler.windowInsets
                if (insets != null) {
                    ViewCompat.dispatchApplyWindowInsets(targetView, insets)
                }
            }
        }
    }

    /**
     * Returns the last child fragment that is not a NestedNavigationHolder, or null when there is
     * none.
     */
    fun getCurrentFragment(): Fragment? = (navHostFragmentLazy.value as NavHostFragment).childFragmentManager.fragments.filter { it !is NestedNavigationHolder }.lastOrNull()

    /**
     * Each pass pops one child back stack entry while the top child fragment is a
     * NestedNavigationHolder; it stops at the first other fragment or an empty list.
     */
    tailrec fun popNestedFragments() {
        val currentFragment: Fragment? = (navHostFragmentLazy.value as NavHostFragment).childFragmentManager.fragments.lastOrNull()
        if (currentFragment is NestedNavigationHolder) {
            (navHostFragmentLazy.value as NavHostFragment).childFragmentManager.popBackStackImmediate()
            popNestedFragments()
        }
    }

    /**
     * resId is an asset file name; the composition loads synchronously on the calling thread and
     * is cached under "asset_" plus the name, and the bottom bar as callback redraws when the
     * drawable invalidates.
     */
    fun loadIcon(resId: String): LottieDrawable {
        return LottieDrawable().apply {
            callback = (binding as BottomNavigationBinding).bottomNav
            setComposition(
                LottieCompositionFactory.fromAssetSync(
                    requireContext(),
                    resId,
                    "asset_$resId"
                ).value
            )
        }
    }
}
