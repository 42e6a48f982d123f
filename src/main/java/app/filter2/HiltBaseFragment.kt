/*
 * Injects a bottom-sheet fragment through Hilt by hand and relays the filter cell the user picks.
 * On attach it wraps the host context once, builds the component manager lazily and checks the
 * component's type once; the inflater and the view-model factory then go through Hilt too. After
 * the view exists it expands the sheet, binds BottomSheetViewModel, and forwards every
 * selectedItem value to a ClickActionDispatcher of kind 27 for as long as the view lives.
 */
package app.filter2

import androidx.databinding.ViewDataBinding
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.delegate.DelegatingCallback
import app.explore.ui.FunctionObserver
import app.calendar2.SheetResultListener
import reservation.ClickActionDispatcher
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager2
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.support2.AbstractLogger
import app.ui.binding.FilterTagBindingBase as FilterTagsBindingBase
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions as Preconditions2
import jalvitro.mobile.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as HiltSupport

class HiltBaseFragment : BottomSheetBindingFragment<ViewDataBinding>(R.layout.bottom_sheet), GeneratedComponentManager<Any> {

    private var hostContext: FragmentContextWrapper? = null
    /**
     * Taken from AbstractLogger.isFragmentContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private var injected = false
    @Volatile
    private var componentManager: ComponentManager2? = null
    private var callback: DelegatingCallback? = null
    private val componentLock = Any()
    /**
     * Keeps the injector check to one run, since both onAttach overloads may be called.
     */
    private var hostInjected = false
    private val viewModelLazy: BottomSheetViewModel by viewModels()

    /** Gets the picked filter cell (ClickActionDispatcher kind 27 hands it on, then dismisses). */
    var listener: DelegatingCallback?
        get() = callback
        set(value) { callback = value }

    /** The result listener as the cell-selection handler reads it. */
    val binding4: SheetResultListener?
        get() = callback?.let { c -> SheetResultListener { c.onItemClick(it) } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initHostContext()
        if (!hostInjected) {
            hostInjected = true
            // Fails fast if the component is not this fragment's injector.
            generatedComponent() as HiltBaseFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A first attach always passes, as hostContext is still null; later attaches must resolve
        // to the same activity.
        Preconditions2.checkState(
            hostContext == null || ComponentManager2.findActivity(hostContext!!) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.",
        )
        initHostContext()
        if (!hostInjected) {
            hostInjected = true
            // Fails fast if the component is not this fragment's injector.
            generatedComponent() as HiltBaseFragmentInjector
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when detached and the flag is false; otherwise it makes sure the
        // wrapper exists and hands that out instead of the raw context.
        if (super.getContext() == null && !injected) {
            return null
        }
        initHostContext()
        return hostContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltSupport.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with the Hilt wrapper gives views inflated by this fragment that wrapped
        // context.
        return layoutInflater.cloneInContext(ComponentManager2.createContextWrapper(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandSheet()
        // The layout's binding must be a FilterTagsBindingBase, or this cast throws.
        val binding = this.binding as FilterTagsBindingBase
        binding.setViewModel(viewModelLazy)
        viewModelLazy.selectedItem.observe(
            viewLifecycleOwner,
            FunctionObserver(ClickActionDispatcher(this, 27)),
        )
    }

    private fun initHostContext() {
        if (hostContext == null) {
            // Needs an attached host, as super.getContext() is forced non-null here.
            hostContext = ComponentManager2.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            injected = AbstractLogger.isFragmentContextFixDisabled(super.getContext()!!)
        }
    }
}
