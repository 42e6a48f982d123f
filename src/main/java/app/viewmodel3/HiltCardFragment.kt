/*
 * Shows a bottom sheet bound to a SharedStateViewModel and forwards every pageState change to a
 * ClickActionDispatcher of kind 21. The rest wires the fragment into Hilt. The component is
 * created lazily, and the host context is wrapped once in injectIfNeeded. getContext and the
 * layout inflater hand out that wrapped context, and the ViewModel factory is Hilt's.
 */
package app.viewmodel3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.layout.BottomSheetBindingFragment
import app.ui.binding.DualCardBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dependency.FragmentDependency
import app.explore.ui.FunctionObserver
import reservation.ClickActionDispatcher

class HiltCardFragment : BottomSheetBindingFragment<DualCardBinding>(2131558445), GeneratedComponentManager<Any> {
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    val componentLock = Any()
    var componentContext: ContextWrapper? = null
    var componentContextReady = false
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Set on the first attach so the component lookup in either onAttach overload happens once.
     */
    var injected = false
    lateinit var dependency: FragmentDependency
    val viewModel by viewModels<SharedStateViewModel>()

    /**
     * The opener's result listener: the sheet reports true once an option is selected and false
     * while it is idle (ClickActionDispatcher kind 21).
     */
    var injectorSlot: app.calendar2.SheetResultListener? = null

    /**
     * Double-checked locking: only the first caller creates the manager under the lock, and later
     * calls skip the lock.
     */
    override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns the wrapped context rather than the host's, creating it first if needed. It is
        // null while detached unless the get-context fix was recorded as disabled.
        if (super.getContext() != null || this.componentContextReady) {
            injectIfNeeded()
            return this.componentContext
        }
        return null
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, which the viewModels() delegate for
     * viewModel uses.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getFragmentFactory(
        this,
        super.defaultViewModelProviderFactory
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!this.injected) {
            this.injected = true
            (generatedComponent() as HiltCardFragment_GeneratedInjector).javaClass
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = this.componentContext
        // Fails when re-attached to a different activity than the one the wrapped context came
        // from.
        check(context == null || FragmentComponentManager.findActivity(context) === activity) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        injectIfNeeded()
        if (!this.injected) {
            this.injected = true
            (generatedComponent() as HiltCardFragment_GeneratedInjector).javaClass
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds first, then observes with viewLifecycleOwner so the observer ends with the view.
        binding.setCardItem(viewModel)
        viewModel.pageState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                ClickActionDispatcher(this, 21)
            )
        )
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views receive the component-wrapped context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    fun injectIfNeeded() {
        // Only the first call wraps the context; later calls, including those from getContext,
        // reuse the same wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
