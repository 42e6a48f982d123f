/*
 * Lists reservations for a hospital on top of the same Hilt plumbing as the other fragments:
 * attach sets up the context wrapper and the generated component. getContext and the inflater
 * serve that wrapper, and view models come from the Hilt factory. When the view is created, the
 * toolbar is hidden and a loader and a result listener start in the fragment's lifecycle scope.
 * Back presses and the view model's event stream go to the same callback class, with different
 * arguments.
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
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import reservation.ReservationHospitalClickHandler as ReservationCallback
import reservation.ReservationListByHospitalFragmentInjector
import reservation.ReservationByHospitalViewModel as ReservationListByHospitalViewModel
import reservation.ReservationListByHospitalLoader as ReservationListCollector
import reservation.ReservationListResultListener as ReservationListEventCollector

class ReservationListByHospitalFragment :
    BaseToolbarFragment(R.layout.activity_reservation_list),
    GeneratedComponentManager<Any> {

    /**
     * Null until attach; initializeComponentContext fills it and later calls reuse it.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false

    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Makes sure the component lookup in the two attach overloads happens once.
     */
    private var injected = false

    override val navigator: ReservationListByHospitalViewModel by viewModels()

    /** The screen's view model, as callbacks read it. */
    val viewModel: ReservationListByHospitalViewModel get() = navigator

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    /**
     * The wrapper comes first so the component is resolved with this fragment's context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected; only the component type is checked.
            generatedComponent() as ReservationListByHospitalFragmentInjector
        }
    }

    /**
     * The precondition stops reuse of a wrapper that was built for a different activity.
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
            generatedComponent() as ReservationListByHospitalFragmentInjector
        }
    }

    /**
     * The manager is created at most once; later calls skip the lock because the first null check
     * fails.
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
     * Null without a host context unless the fix is disabled; otherwise the lazily built wrapper.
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
     * Inflated views get a context that wraps this fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setVisible(false)
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed
        // rather than when only its view is.
        lifecycleScope.launch(block = ReservationListCollector(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // Callback 1 takes the back event and callback 0 takes observed events.
        navigator.titleBarModel.onBackEvent = ReservationCallback(this, 1)
        navigator.eventsFlow.observe(viewLifecycleOwner, FunctionObserver(ReservationCallback(this, 0)))
        // The result listener starts after the observer is registered and runs alongside the
        // loader in the same scope.
        lifecycleScope.launch(block = ReservationListEventCollector(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Reads super.getContext, since the override would recurse into this method; only the first
     * call does any work.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
