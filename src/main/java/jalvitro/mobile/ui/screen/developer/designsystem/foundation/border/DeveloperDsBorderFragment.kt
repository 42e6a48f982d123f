/*
 * Hosts a toolbar screen backed by a BorderViewModel and wires the fragment into Hilt by hand. On
 * attach it wraps the base context once, builds its component lazily and checks it against
 * BorderFragmentInjector. After that, getContext and the layout inflater both hand out the wrapped
 * context. The view model is resolved through the Hilt factory on the first call to viewModel(),
 * and navigator returns that same instance.
 */
package jalvitro.mobile.ui.screen.developer.designsystem.foundation.border

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import border.BorderFragmentInjector
import border.BorderViewModel
import dagger.hilt.internal.GeneratedComponentManager
import contextfix.GetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import support.FragmentSupport
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as HiltViewModelFactory

class DeveloperDsBorderFragment : BaseToolbarFragment(2131559071), GeneratedComponentManager<Any> {

    /**
     * Created once by initializeComponentContext and then returned by getContext for the rest of
     * the fragment's life.
     */
    private var componentContext: FragmentContextWrapper? = null
    /**
     * Read from the base context at the same moment componentContext is made. When true,
     * getContext keeps returning the cached wrapper even while super.getContext() is null.
     */
    private var disableGetContextFix = false
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Makes the component check run once, even though both onAttach overloads can fire for one
     * attach.
     */
    private var injected = false
    private val viewModelLazy: ViewModelLazy<BorderViewModel>

    /**
     * The owner is this fragment, and a Fragment implements HasDefaultViewModelProviderFactory, so
     * the extras and the factory both come from the fragment itself, including the Hilt factory
     * overridden below. Nothing is created until viewModel() first reads the lazy value.
     */
    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModelLazy = FragmentSupport.createViewModelLazy(
            this,
            BorderViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing to inject; the cast only checks the component.
            (generatedComponent() as BorderFragmentInjector).javaClass
        }
    }

    /**
     * Rejects reattachment to a different activity: once a wrapper exists, the activity found
     * behind it must be the one passed in, or checkState fails with the given message.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        FragmentSupport.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as BorderFragmentInjector).javaClass
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once a manager exists, and the
     * locked check stops two threads from each creating one.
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
     * Before attach, super.getContext() is null, so null is returned unless the fix is disabled.
     * Otherwise the Hilt wrapper is created on demand and returned in place of the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Wraps the framework's default factory in Hilt's fragment factory. The viewModelLazy above
     * picks it up through the owner.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Clones the inflater over the component wrapper so that views inflated for this fragment see
     * the Hilt context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The first call fetches or creates the BorderViewModel in this fragment's store; later calls
     * return the same instance.
     */
    override fun viewModel(): AppViewModel {
        return viewModelLazy.value
    }

    /**
     * Only the first call has an effect, so a later call never replaces the wrapper or re-reads
     * the flag.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this) as FragmentContextWrapper
            disableGetContextFix = GetContextFix.isDisabled(super.getContext())
        }
    }

    override val navigator: AppViewModel get() = viewModel()
}
