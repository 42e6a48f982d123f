package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.support2.AbstractLogger
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base for the @AndroidEntryPoint screens on a plain [BaseToolbarFragment] that have no base of
 * their own in the tree (the my-page and review tabs), written out as app.ui.HiltBaseFragment is for
 * BaseFragment: it wraps the fragment's context, builds the fragment component lazily and routes view
 * models through the Hilt factory. Nothing is injected into these fragments, so no injector is called.
 */
abstract class HiltToolbarFragment(@LayoutRes layout: Int) : BaseToolbarFragment(layout), GeneratedComponentManager<Any> {
    private var componentContext: FragmentContextWrapper? = null
    private var contextFixDisabled = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapped()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A Hilt fragment must not be retained across activities.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapped()
    }

    /** Builds the wrapper once, on the first attach. */
    private fun ensureContextWrapped() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextFixDisabled = AbstractLogger.isFragmentContextFixDisabled(super.getContext()!!)
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking, as in HomeHiltFragmentBase.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        ensureContextWrapped()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
