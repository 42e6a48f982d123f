package app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.remoteconfig.ApplicationStateManager
import factory.FactoryEntryPoint
import factory.ViewModelFactoryWrapper
import holder.ComponentHolder
import host.HostActivity
import lookup.EntryPointLookup
import app.hilt.ComponentManager
import manager.ViewModelHolder
import state.StateHandleHolder
import vmfactory.RetainedViewModelFactory

/**
 * Base activity that provides the generated component and keeps the retained state holder
 * for the activity.
 */
abstract class InjectedBaseActivity : AppCompatActivity(),
    ComponentHolder {
    private var viewModel: StateHandleHolder? = null
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        // The flag makes onInject run at most once per instance, even if the listener fires again.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                onInject()
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Combines the internal factory and its creation extras with ComponentActivity's default
     * factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // super is ComponentActivity.getDefaultViewModelProviderFactory(), not
        // AppCompatActivity.getDefaultViewModelProviderFactory().
        val factory: ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
        val appStateManager: ApplicationStateManager =
            (EntryPointLookup.getSingleParamType(FactoryEntryPoint::class.java, this)
                as ApplicationStateManager)
        val internalFactory = appStateManager.getInternalFactory()
        return ViewModelFactoryWrapper(internalFactory.factory, factory,
            internalFactory.viewModelCreationExtras)
    }

    /**
     * This is double-checked locking. The volatile field makes the instance built under the lock
     * visible to other threads, so each activity gets at most one ComponentManager.
     */
    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retained state is set up only when the application is a ComponentHolder. Otherwise
        // viewModel stays null and onDestroy clears nothing.
        if (application is ComponentHolder) {
            val retainedManager = componentManager().source as ComponentManager
            val owner: ViewModelStoreOwner = retainedManager.owner
            val viewModelFactory = RetainedViewModelFactory(retainedManager.source as HostActivity, 2)

            // The holder is scoped to retainedManager.owner rather than this activity, so it lives
            // as long as that owner's store.
            val viewModelProvider = ViewModelProvider(owner, viewModelFactory)

            val graphState: StateHandleHolder =
                viewModelProvider.get(ViewModelHolder::class.java).activityStateHandle
            viewModel = graphState
            // Extras are set only when missing. A holder kept from an earlier instance keeps its
            // extras until onDestroy clears them.
            if (graphState.viewModelCreationExtras == null) {
                graphState.viewModelCreationExtras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears this instance's extras so the next onCreate stores fresh ones in the retained
        // holder.
        viewModel?.viewModelCreationExtras = null
    }

    /**
     * Runs once, when the context first becomes available.
     */
    protected open fun onInject() {
    }
}
