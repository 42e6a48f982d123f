package app.main

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The activity-retained component, written out (app.di4.ServiceHolder is its shrunk shape). One
 * is built per activity by ActivityRetainedComponentManager and outlives configuration changes;
 * its lifecycle is cleared (RetainedLifecycleImpl.dispatchOnCleared) when the activity finishes
 * for good.
 */
class ActivityRetainedComponentImpl(
    val singletonComponent: AppComponentImpl,
    val savedStateHandleHolder: SavedStateHandleHolder?
) : ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /** Built once per retained component, on the first get. */
    private val lifecycle: Provider<ActivityRetainedLifecycle> = DoubleCheck.provider(Provider {
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
    })

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle.get()

    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityComponentImpl.Builder(this)

    /** The builder ActivityRetainedComponentManager fills: the holder of the saved state handle. */
    class Builder(private val singletonComponent: AppComponentImpl) : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
            apply { holder = savedStateHandleHolder }

        override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(singletonComponent, holder)
    }
}
