package app.main

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity component, written out (app.di4.FlagRegistry is its shrunk shape). It hands the
 * activity's view model factory the keys of the Hilt view models and a builder of their
 * component, and starts each fragment's component.
 */
class ActivityComponentImpl(
    val retainedComponent: ActivityRetainedComponentImpl,
    val activity: Activity
) : ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * Like FlagRegistry.a(), builds the key map anew on every call; the factory takes the Hilt
     * factory for these classes and the default one for any other.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.KEYS.associateWith { true },
            ViewModelComponentImpl.Builder(retainedComponent.singletonComponent, retainedComponent)
        )

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentComponentImpl.Builder(this)

    /** The builder ActivityComponentManager fills with the activity. */
    class Builder(private val retainedComponent: ActivityRetainedComponentImpl) : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        override fun build(): ActivityComponent = ActivityComponentImpl(retainedComponent, activity!!)
    }
}
