package mypage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.support2.AbstractLogger
import app.ui.AppViewModel
import app.ui.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base of the my-page screens without a first-commit base (settings, scraps, recently viewed):
 * owns the component manager, the wrapped context and the single injection, which each screen's
 * base hands to its generated injector. The screen names its view model, which is also the
 * navigator the layout binds.
 */
abstract class MyPageHiltFragment(layoutId: Int) : BaseFragment(layoutId), GeneratedComponentManager<Any> {
    private var componentContext: FragmentContextWrapper? = null
    private var contextReady = false
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    abstract val viewModel: AppViewModel

    override val navigator: AppViewModel get() = viewModel

    /** The inflated binding of the screen's layout. */
    fun getViewBinding(): ViewDataBinding = binding

    override fun generatedComponent(): Any {
        // Double-checked locking: only one component manager is ever created.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    /** Hands this screen to its generated injector. */
    protected abstract fun injectInto(component: Any)

    private fun inject() {
        // Both onAttach overloads can run for one attach; injection runs once.
        if (!injected) {
            injected = true
            injectInto(generatedComponent())
        }
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            val base = super.getContext()!!
            componentContext = FragmentComponentManager.createContextWrapper(base, this) as FragmentContextWrapper
            contextReady = AbstractLogger.isFragmentContextFixDisabled(base)
        }
    }

    override fun getContext(): Context? {
        // Before attach or after detach: null unless contextReady, then the cached wrapper.
        if (super.getContext() == null && !contextReady) return null
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment receive the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
