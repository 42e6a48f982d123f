/*
 * Shows the screen after a mobile reservation succeeds, on top of the same Hilt plumbing as the
 * other fragments. Attach prepares the context wrapper and the generated component once.
 * getContext and the inflater serve the wrapper, and view models come from the Hilt factory. When
 * the view is created, the toolbar is hidden, a state collector runs in the fragment's lifecycle
 * scope, and back presses and messages go to ReservationMobileSucessClickHandler.
 */
package jalvitro.mobile.ui.screen.reservation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.explore.ui.FunctionObserver
import app.ui.BaseToolbarFragment
import app.ui.binding.ActivityMobileSuccessBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch
import reservation.ReservationMobileSucessClickHandler
import reservation.ReservationMobileSucessFragmentInjector
import reservation.ReservationMobileSucessStateCollector
import reservation.ReservationMobileSucessViewModel

class ReservationMobileSucessFragment :
    BaseToolbarFragment(2131559104),
    GeneratedComponentManager<Any> {

    /**
     * Built on first attach and reused after that; getContext returns it.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false

    /**
     * Volatile so the manager created under the lock is seen by the unlocked check.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override val navigator: ReservationMobileSucessViewModel by viewModels()

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    /**
     * The wrapper is set up before the component is requested; the flag makes the request happen
     * once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected; only the component type is checked.
            generatedComponent() as ReservationMobileSucessFragmentInjector
        }
    }

    /**
     * Fails when an existing wrapper belongs to another activity than the one now attaching.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as ReservationMobileSucessFragmentInjector
        }
    }

    /**
     * Double-checked creation: at most one manager, and no lock once it exists.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Null while no host context exists unless the fix is disabled; otherwise the wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Gives inflated views a context that wraps this fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar().setVisible(false)
        // Runs in the fragment's scope, so it outlives a destroyed view until the fragment itself
        // is destroyed.
        lifecycleScope.launch(block = ReservationMobileSucessStateCollector(this, null))
        // Handler 1 takes the back event and handler 0 takes msg values.
        navigator.titleBarModel.setOnBackEvent(ReservationMobileSucessClickHandler(this, 1))
        navigator.msg.observe(viewLifecycleOwner, FunctionObserver(ReservationMobileSucessClickHandler(this, 0)))
    }

    /**
     * Only the first call does work; it reads super.getContext so the getContext override does not
     * recurse.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
