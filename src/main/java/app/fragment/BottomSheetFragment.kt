/*
 * A bottom sheet that binds BottomSheetViewModel into its layout and passes each posted
 * ConfirmResultKind to a LambdaDispatcher. It also carries Hilt component plumbing. On attach it
 * wraps the host context once, lazily builds the component manager and, on the first attach only,
 * casts the generated component to BottomSheetFragmentInjector. getContext and the layout inflater
 * hand out the wrapped context, and the view-model factory comes from Hilt's fragment factory.
 */
package app.fragment

import jalvitro.mobile.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager2
import android.content.ContextWrapper as FragmentContext
import app.mypage.FunctionCallbackAdapter
import app.support2.AbstractLogger
import app.listsheet.LambdaDispatcher
import app.ui.binding.BottomDialogTextBinding
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.internal.GeneratedComponentManager as ComponentHolder
import dagger.hilt.internal.Preconditions as Preconditions2
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories

class BottomSheetFragment : BottomSheetBindingFragment<BottomDialogTextBinding>(R.layout.bottom_dialog_text), ComponentHolder<Any> {

    /**
     * Created once by initContext from the first base context and reused on every later call.
     */
    private var componentContext: FragmentContext? = null

    @Volatile
    private var componentManager: ComponentManager2? = null
    private val componentLock = Any()
    /**
     * Set from AbstractLogger.isFragmentContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    private var injected = false
    internal var savedComponent: FunctionCallbackAdapter? = null
    /**
     * Ensures the component cast runs once, even though both onAttach overloads may run.
     */
    private var initialized = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!initialized) {
            initialized = true
            // Fails if the component does not supply this fragment's injector
            generatedComponent() as BottomSheetFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // A re-attach to a different activity is rejected, because componentContext would still
        // wrap the old one.
        Preconditions2.checkState(
            context == null || ComponentManager2.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        if (!initialized) {
            initialized = true
            generatedComponent() as BottomSheetFragmentInjector
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // manager is set, and the inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null after detach unless injected is set; otherwise initContext runs, which
        // throws on !! if no base context exists yet.
        return if (super.getContext() == null && !injected) {
            null
        } else {
            initContext()
            componentContext
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflating through a clone bound to the wrapped context lets the fragment's views use
        // that wrapper as their context.
        return layoutInflater.cloneInContext(ComponentManager2.createContextWrapper(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is bound before the observer is registered, so the layout has its item
        // before any update arrives.
        binding.setItem(viewModel)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.updates.observe(viewLifecycleOwner) { registeredEvent: ConfirmResultKind? ->
            // LambdaDispatcher kind 13 answers the saved callback and dismisses the sheet.
            LambdaDispatcher(this@BottomSheetFragment, 13).invoke(registeredEvent)
        }
    }

    /**
     * Created lazily on first access in onViewCreated, using the Hilt factory from
     * defaultViewModelProviderFactory.
     */
    private val viewModel: BottomSheetViewModel by viewModels()

    private fun initContext() {
        if (componentContext == null) {
            // Both calls read the unwrapped context from super and throw on !! if the fragment is
            // not attached.
            componentContext = ComponentManager2.createContextWrapper(super.getContext()!!, this)
            injected = AbstractLogger.isFragmentContextFixDisabled(super.getContext()!!)
        }
    }
}
