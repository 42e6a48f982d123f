/*
 * Common base for data-bound screens: it inflates or reuses a layout binding, binds the navigator
 * and the shared MainViewModel into it, and starts the screen's flow collectors. Back-press
 * callbacks are registered in onAttach and removed in onDetach. Fragment-scope collectors start
 * once per instance, while view-scope collectors and the insets holder are recreated for every new
 * view. When both the feature flag and the app config allow accessibility, an InitErrorLogger
 * tracks the window while the screen is resumed. The insets helpers do nothing until onViewCreated
 * has created a holder.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import callbacks.ActivityCallbacks as BaseInterface
import app.dialog.Resource as BusMessage
import app.dialog.ClickActionHandler
import app.dialog.FrameErrorLogger as ErrorLogger
import app.dialog.InitErrorLogger
import app.dialog.EventBus as MessageBus
import app.logging.Logger2
import app.main.MainViewModel
import kotlin.properties.Delegates.notNull as binding2
import androidx.core.view.ViewCompat as InsetsDispatcher
import app.ui.AppViewModel as Stateful2
import app.ui.ViewLifecycleObserver as InsetsHolder
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.mobile.ui.screen.home.MyFragment
import jalvitro.mobile.ui.screen.home.ReviewFragment
import jalvitro.mobile.ui.screen.reservation.ReservationFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.launch

/**
 * Subclasses pass the layout resource that onCreateView inflates and must provide navigator, which
 * is bound into that layout.
 */
abstract class BaseFragment constructor(
    @LayoutRes private val layout: Int
) : Fragment() {

    open val onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Set in onAttach only when the host implements BaseInterface, and onStop reads it; a lateinit
     * read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var baseInterface: BaseInterface
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The notNull delegate throws IllegalStateException on any read before onCreateView first
     * assigns the binding.
     */
    var binding: ViewDataBinding by binding2()

    /** The inflated binding ([binding]); subclasses cast it to their layout's binding class. */
    fun getBinding2(): ViewDataBinding = binding
    private var insetsHelper: InsetsHolder? = null
    private val lazyFeature = lazy { ClickActionHandler(this) }
    private val errorLogger = ErrorLogger(this)
    /**
     * Stays null unless accessibility is enabled in onCreateView, so the calls in onPause and
     * onResume are skipped.
     */
    private var insetsController: InitErrorLogger? = null
    /**
     * This is a fragment field, so it survives view recreation and keeps the fragment-scope
     * collectors from being launched twice.
     */
    private var fragmentCollectorsStarted = false
    /**
     * When canRebind and isBound are both true, onCreateView reuses the existing binding instead
     * of inflating a new one.
     */
    var canRebind: Boolean = false
    var isBound: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseInterface) {
            baseInterface = context
        }
        (onBackPressedCallback ?: createdBackPressedCallback)?.let {
            requireActivity().onBackPressedDispatcher.addCallback(this, it)
        }
        Logger2.d("$this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.d("$this")
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger2.d("$this")
        if (mainViewModel.featureFlags.canUseAccessibility() && mainViewModel.appConfig.isAccessibilityEnabled) {
            insetsController = InitErrorLogger(requireActivity().window, errorLogger)
        }
        // For example, on first creation isBound is false, so the layout is inflated; on a later
        // view with canRebind set, the same root is returned.
        val view = when {
            canRebind && isBound -> {
                // The previous view owner is already destroyed, so LiveData bindings would stop
                // updating unless they are pointed at the new owner.
                binding.lifecycleOwner = viewLifecycleOwner
                binding.root
            }
            else -> {                    // Inflate the layout in Data-binding view
                // attachToParent is false because the fragment manager adds the returned view to
                // the container itself.
                binding = DataBindingUtil.inflate(inflater, layout, container, false)
                binding.lifecycleOwner = viewLifecycleOwner
                isBound = true
                binding.root
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.d("$this")
    }

    final override fun onDetach() {
        (onBackPressedCallback ?: createdBackPressedCallback)?.remove()
        super.onDetach()
        Logger2.d("$this")
    }

    override fun onPause() {
        super.onPause()
        Logger2.d("$this")
        insetsController?.log("OnPause")
        // Tracking is turned off while the screen is paused and turned back on in onResume.
        insetsController?.tracker()?.setTracking(false)
    }

    override fun onResume() {
        super.onResume()
        Logger2.d("$this")
        insetsController?.tracker()?.setTracking(true)
        // The comparison is on the exact class, so subclasses of WebFragment still log their
        // screen views.
        if (this::class.java != WebFragment::class.java) {
            navigator.logScreenView(this::class.java.simpleName)
        }
    }

    override fun onStop() {
        Logger2.d("$this")
        (baseInterface as MainActivity).loadingDialog?.dismiss()
        super.onStop()
    }

    /**
     * Subclasses must call super, since the binding variables, the collectors and the insets
     * holder are all set up here.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.d("$this")
        binding.apply {
            // 53: navigator, 49: shared main view model
            setVariable(53, navigator)
            setVariable(49, mainViewModel)
        }
        // This collector and StateCollector run on the fragment scope and outlive the view.
        // Collectors on the view scope stop at onDestroyView.
        // The fragment-scope collectors are started once per fragment, on the first view.
        val firstView = !fragmentCollectorsStarted
        fragmentCollectorsStarted = true
        if (firstView) lifecycleScope.launch { FragmentScopeCollector(this@BaseFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { StartedBindingCollector(this@BaseFragment).run() }
        if (firstView) lifecycleScope.launch { StateCollector(this@BaseFragment).run() }

        val container = binding.root
        // A new holder observes each view lifecycle and replaces the previous one, which is what
        // the insets helpers below act on.
        val InsetsHolder = InsetsHolder(container)
        viewLifecycleOwner.lifecycle.addObserver(InsetsHolder)
        insetsHelper = InsetsHolder
        // Screens that implement GlobalEventOptOut skip the font-scale collector.
        if (this !is GlobalEventOptOut) {
            viewLifecycleOwner.lifecycleScope.launch {
                ActionCollector(self = this@BaseFragment).run()
            }
        }

        // Only these five screens collect the main tab events.
        when (this) {
            is HomeFragment, is MyFragment, is ExploreRootFragment, is ReviewFragment, is ReservationFragment -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    EventCollector(self = this@BaseFragment).run()
                }
            }
        }
    }

    /**
     * It is bound into the layout, and StateCollector reads its loginEventsFlow.
     */
    abstract val navigator: Stateful2

    /** The screen's own view model; the navigator unless the screen keeps another one. */
    open fun viewModel(): Stateful2 = navigator

    /**
     * The back-press callback a screen builds for itself (root screens); registered in onAttach
     * like [onBackPressedCallback], which wins when both are given.
     */
    open fun createBackPressedCallback(): OnBackPressedCallback? = null

    /**
     * The lazy delegate calls createBackPressedCallback at most once per instance, first from
     * onAttach, so onDetach sees the same object.
     */
    private val createdBackPressedCallback by lazy { createBackPressedCallback() }

    /** The insets holder of the current view; null before onViewCreated. */
    val insetsHandler: InsetsHolder?
        get() = insetsHelper

    /** Sets up the screen's views through [setupViews]; root screens call it from onViewCreated. */
    fun initViews() {
        setupViews()
    }

    /** The screen's view setup run by [initViews]; nothing by default. */
    open fun setupViews() {
    }

    /**
     * Passing null clears a callback; this does nothing before a holder exists.
     */
    fun setCallbacks(insetsClearedCallback: (() -> Unit)? = null, insetsChanged: (() -> Unit)? = null) {
        insetsHelper?.let { helper ->
            helper.onInsetsChanged = insetsChanged
            helper.onInsetsCleared = insetsClearedCallback
        }
    }

    /**
     * The view is held weakly, so nothing happens once it has been collected.
     */
    fun hideKeyboard() {
        insetsHelper?.let { helper ->
            helper.viewRef.get()?.let { view ->
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
        }
    }

    /**
     * Clears the attached flag, then re-dispatches the stored insets so they are applied to the
     * view again under the new state.
     */
    fun clearErrorState() {
        insetsHelper?.let { helper ->
            helper.isAttached = false
            helper.viewRef.get()?.let { view ->
                helper.windowInsets?.let { insets ->
                    InsetsDispatcher.dispatchApplyWindowInsets(view, insets)
                }
            }
        }
    }

    /**
     * Stores the flag and re-applies the last insets, the same way clearErrorState does.
     */
    fun setInputEnabled(enabled: Boolean) {
        insetsHelper?.let { helper ->
            helper.isEnabled = enabled
            helper.viewRef.get()?.let { view ->
                helper.windowInsets?.let { insets ->
                    InsetsDispatcher.dispatchApplyWindowInsets(view, insets)
                }
            }
        }
    }

    /** Closes this screen by popping it off the navigation back stack. */
    fun finish() {
        findNavController().popBackStack()
    }

    /**
     * Posts a fixed resource message on the shared MessageBus.
     */
    fun postDefaultMessage() {
        // 2132018176 is a resource id
        MessageBus.post(BusMessage(2132018176))
    }
}
