package app.main

import androidx.fragment.app.Fragment
import app.ui.actions.HomeFragment_GeneratedInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import jalvitro.mobile.ui.screen.home.HomeFragment

/**
 * The fragment component, written out (app.di4.ComponentRoot is its shrunk shape: one object
 * serving as every fragment's injector). A fragment's view model factory is the activity's, so
 * view models shared with the activity resolve the same way.
 */
class FragmentComponentImpl(
    val activityComponent: ActivityComponentImpl,
    val fragment: Fragment
) : FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    HomeFragment_GeneratedInjector {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.hiltInternalFactoryFactory

    /** HomeFragment has no injected fields; its view models come from the factory. */
    override fun injectHomeFragment(fragment: HomeFragment) {
    }

    /** The builder FragmentComponentManager fills with the fragment. */
    class Builder(private val activityComponent: ActivityComponentImpl) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        override fun build(): FragmentComponent = FragmentComponentImpl(activityComponent, fragment!!)
    }
}
