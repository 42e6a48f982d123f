/*
 * Wires Hilt into the activity. An ActivityComponentManager is built lazily, at most once, and
 * supplies the generated component. Hilt's activity factory wraps the default ViewModel factory.
 * The SavedStateHandleHolder taken in onCreate is cleared in onDestroy. Subclasses put their
 * injection in onInject.
 */
package app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManagerHolder as ComponentHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as StateHandleHolder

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
    /**
     * Set before onInject is called, so any later context-available callback skips it.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                onInject()
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // super is ComponentActivity.getDefaultViewModelProviderFactory(), not
        // AppCompatActivity.getDefaultViewModelProviderFactory().
        val factory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
        return DefaultViewModelFactories.getActivityFactory(this, factory)
    }

    override fun componentManager(): ComponentManager {
        // Double-checked locking: @Volatile lets the unlocked read see a fully built manager, and
        // the second null check under componentLock stops two threads from both creating one.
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
        // The holder is fetched only when the application is itself a component holder; otherwise
        // viewModel stays null and onDestroy has nothing to clear.
        if (application is ComponentHolder) {
            val graphState: StateHandleHolder = componentManager().savedStateHandleHolder
            viewModel = graphState
            // An invalid holder receives this activity's default ViewModel creation extras.
            if (graphState.isInvalid) {
                graphState.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.clear()
    }

    /**
     * Runs once, when the context first becomes available.
     */
    protected open fun onInject() {
    }
}
