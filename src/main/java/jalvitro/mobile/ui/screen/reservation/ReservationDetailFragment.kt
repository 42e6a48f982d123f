/*
 * Runs the reservation detail screen on top of the same Hilt plumbing as the other fragments.
 * Attach builds a context wrapper and resolves the generated component once. getContext and the
 * inflater hand out that wrapper, and view models come from the Hilt factory. When the view is
 * created, the toolbar is hidden and a coroutine is started in the fragment's lifecycle scope.
 * Back presses and view model events then go to ReservationDetailClickHandler, and input is turned
 * off last.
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
import app.ui.binding.ReservationDetailBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import reservation.ReservationDetailClickHandler
import reservation.ReservationDetailFragmentInjector
import reservation.ReservationDetailLifecycleCoroutine
import reservation.ReservationDetailViewModel

class ReservationDetailFragment :
    BaseToolbarFragment(R.layout.fragment_reservation_detail),
    GeneratedComponentManager<Any> {

    /**
     * Null until the first attach; after that, the same wrapper is returned by every getContext
     * call.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false

    /**
     * Volatile so other threads see the manager created inside the lock in generatedComponent.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override val navigator: ReservationDetailViewModel by viewModels()
    /**
     * Read-only alias of navigator; both return the same instance.
     */
    val viewModel: ReservationDetailViewModel get() = navigator

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    /**
     * The wrapper is set up before the component lookup, and the flag makes the lookup run once
     * even though both attach overloads reach it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected; only the component type is checked.
            generatedComponent() as ReservationDetailFragmentInjector
        }
    }

    /**
     * Fails fast if an existing wrapper belongs to a different activity than the one now
     * attaching.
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
            generatedComponent() as ReservationDetailFragmentInjector
        }
    }

    /**
     * Checked twice so the lock is taken only while no manager exists, and never more than one
     * manager is created.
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
     * Gives null while there is no host context unless the fix is disabled; otherwise gives the
     * wrapper, building it if needed.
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
     * Wraps the inflater's context so inflated views can reach this fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setVisible(false)
        // Uses the fragment's lifecycleScope, not the view's, so the coroutine lives until the
        // fragment is destroyed and can outlast a destroyed view.
        lifecycleScope.launch { ReservationDetailLifecycleCoroutine(this@ReservationDetailFragment) }
        // Handler 0 takes the back event; handler 1 takes observed events, which stop with the
        // view.
        navigator.titleBarModel.onBackEvent = ReservationDetailClickHandler(this, 0)
        navigator.events.observe(viewLifecycleOwner, FunctionObserver(ReservationDetailClickHandler(this, 1)))
        setInputEnabled(false)
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag; it reads super.getContext to
     * avoid calling back into the getContext override.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
