/*
 * Creates and caches a Hilt component for an activity in one of two modes chosen by the
 * constructor. Mode 0 builds a FlagRegistry through an entry point looked up on a nested mode-1
 * manager; mode 1 fetches a ServiceViewModel from the activity's ViewModelStore and keeps the
 * component it holds. Each mode builds its component at most once per manager through
 * double-checked locking.
 */
package app.hilt

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.core.ViewModelSupport
import app.di4.FlagRegistry
import app.di4.ServiceHolder
import app.main.InjectedBaseActivity
import dagger.hilt.internal.GeneratedComponentManager
import hiltsupport.HiltSupport
import retained.RetainedComponentFactory

class ComponentManager : GeneratedComponentManager<Any> {

    /**
     * 0 from the activity constructor, 1 from the other; any nonzero value takes the retained
     * path.
     */
    private val kind: Int
    private val owner: ComponentActivity
    /**
     * A mode-1 ComponentManager in mode 0, the activity itself in mode 1.
     */
    private val factory: Any
    @Volatile
    private var cachedComponent: Any? = null
    private val lock = Any()

    /** Activity constructor: kind=0, factory = ComponentManager(activity). */
    constructor(activity: InjectedBaseActivity) {
        this.kind = 0
        this.owner = activity
        // The cast selects the retained-component constructor.
        this.factory = ComponentManager(activity as ComponentActivity)
    }

    /** Retained-component constructor: kind=1, factory = the activity itself. */
    constructor(owner: ComponentActivity) {
        this.kind = 1
        this.owner = owner
        this.factory = owner
    }

    override fun generatedComponent(): Any {
        when (kind) {
            0 -> {
                if (cachedComponent == null) {
                    synchronized(lock) {
                        if (cachedComponent == null) {
                            cachedComponent = createActivityComponent()
                        }
                    }
                }
                return cachedComponent!!
            }
            else -> {
                if (cachedComponent == null) {
                    synchronized(lock) {
                        if (cachedComponent == null) {
                            val viewModelStoreOwner: ViewModelStoreOwner = owner
                            val activity = factory as ComponentActivity
                            val creationFactory = RetainedComponentFactory(activity, 2)
                            val provider = ViewModelProvider(
                                viewModelStoreOwner.viewModelStore,
                                creationFactory,
                                ViewModelSupport.defaultCreationExtras(viewModelStoreOwner),
                            )
                            // The provider returns the same ServiceViewModel for the same store,
                            // so every mode-1 manager on one activity shares one component.
                            val holder = provider.get(ServiceViewModel::class)
                            cachedComponent = holder.component
                        }
                    }
                }
                return cachedComponent!!
            }
        }
    }

    private fun createActivityComponent(): FlagRegistry {
        val activity = owner as InjectedBaseActivity
        // Requires an Application that is itself a component manager; the message tells a plain
        // Application apart from another class.
        check(activity.application is GeneratedComponentManager<*>) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                if (Application::class.java === activity.application.javaClass)
                    "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                else
                    "Found: ${activity.application.javaClass}"
        }

        // The lookup goes through the mode-1 manager held in factory, the only kind this mode
        // stores there.
        val entryPoint = HiltSupport.getEntryPoint(
            ActivityComponentBuilderEntryPoint::class.java,
            factory as ComponentManager,
        )
        val holder = entryPoint as ServiceHolder
        return FlagRegistry(holder.context, holder.self)
    }
}
