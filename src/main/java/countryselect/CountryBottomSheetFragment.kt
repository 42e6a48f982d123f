/*
 * Shows the country picker as a bottom sheet bound to CountryBottomSheetViewModel and sets up
 * component injection for the fragment. On attach it builds one context wrapper and one component
 * manager. getContext and the layout inflater then hand out that wrapper, and the ViewModel
 * factory comes from that component. Once the view exists it sizes the sheet, binds the ViewModel,
 * and watches the search field. While the view is at least started, it collects the ViewModel's
 * events and clearSearchEvents flows.
 */
package countryselect

import jalvitro.mobile.R
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.adapters.WatcherAdapter
import app.ui.binding.SearchListBinding
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CountryBottomSheetFragment : BottomSheetBindingFragment<SearchListBinding>(R.layout.bottom_dialog_country), GeneratedComponentManager<Any> {
    /**
     * Created through the factory from defaultViewModelProviderFactory below, so that override
     * decides how the ViewModel's constructor arguments are supplied.
     */
    val viewModel: CountryBottomSheetViewModel by viewModels()
    /** Gets the country picked in this sheet (set by the screen that opens it). */
    var listener: ((jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel) -> Unit)? = null

    /** The opening screen's item listener; the picked country reaches it through [listener]. */
    var itemClickListener: app.ui.layout.ItemClickListener? = null
        set(value) {
            field = value
            // Setting null also clears listener; otherwise listener becomes a lambda that calls
            // onItemClick on the new value.
            listener = value?.let { l -> { country -> l.onItemClick(country) } }
        }

    private var contextWrapper: ContextWrapper? = null
    /**
     * Read once in initializeWrapper; getContext uses it to decide whether a missing base context
     * yields null.
     */
    private var disableGetContextFix: Boolean = false
    /**
     * Guards both onAttach overloads so the component is requested only on the first attach.
     */
    private var injected: Boolean = false
    private val componentLock = Any()
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory with the component's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context tied to this fragment's component rather than the host's
        // plain context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A second attach must resolve to the same activity as the first; a different one throws
        // IllegalStateException with this message.
        check(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity) {
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        }
        initializeWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun generatedComponent(): Any {
        // Lazily create the component manager once, guarded by a lock.
        if (componentManager == null) {
            // Double-checked: the second null test stops two threads that both passed the first
            // one from each creating a manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun initializeWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null when detached unless the fix is disabled; otherwise the same wrapper is
        // returned on every call.
        return if (super.getContext() == null && !disableGetContextFix) null else {
            initializeWrapper()
            contextWrapper
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val peekHeight = resources.getDimensionPixelSize(R.dimen.member_bottom_sheet_peek_height)
        val context = requireContext()
        val identifier = context.getResources()
            .getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (identifier > 0) context.getResources().getDimensionPixelSize(identifier) else 0
        // Lowers the peek height by the status bar height, e.g. a 400 px dimen and a 63 px status
        // bar give 337 px; if the platform has no such dimen, the identifier is 0 and nothing is
        // subtracted.
        setPeekHeight(peekHeight - statusBarHeight)
        binding.setViewModel(viewModel)
        binding.searchInput.addTextChangedListener(WatcherAdapter(this, 4))

        viewLifecycleOwner.lifecycleScope.launch {
            val lifecycleOwner = viewLifecycleOwner
            // Collection starts at STARTED, is cancelled below it and restarts on return.
            // collectLatest cancels a handler still running when a newer value arrives.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val events = viewModel.events
                events.collectLatest(ListEventHandler(this@CountryBottomSheetFragment))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val lifecycle = viewLifecycleOwner
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val clearSearchEvents = viewModel.clearSearchEvents
                clearSearchEvents.collectLatest(ClearSearchHandler(this@CountryBottomSheetFragment))
            }
        }
    }
}
