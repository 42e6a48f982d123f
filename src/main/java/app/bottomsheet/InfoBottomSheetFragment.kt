/*
 * Shows a bottom sheet whose body layout comes from the item stored in its view model, and wires
 * the fragment's Hilt injection by hand. onAttach builds a context wrapper and the fragment
 * component once. getContext, the layout inflater and the view-model factory all go through that
 * wrapper or component, so the inflated views and InfoBottomSheetViewModel resolve from the
 * fragment's graph. onViewCreated then inflates the item's layout, binds the view model and the
 * item for layouts that have data binding, wires the hyperlink and the action button, and adds the
 * result to the container.
 */
package app.bottomsheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.InfoBottomSheetBinding as FragmentInfoBottomSheetBinding
import app.ui.binding.InfoBottomSheetBaseBinding
import app.binding.adapters.ClickDispatcher
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem

class InfoBottomSheetFragment :
    BottomSheetBindingFragment<FragmentInfoBottomSheetBinding>(2131558455),
    GeneratedComponentManager<Any> {

    /**
     * Created once by initContext from the base context, and returned by getContext from then on.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Set from the Hilt flag when the wrapper is built. While it is false, getContext returns null
     * whenever the base context is null.
     */
    private var isContextReady: Boolean = false
    /**
     * Volatile, together with the lock below, for double-checked creation in generatedComponent,
     * so only one manager is built even if calls race.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Set by both onAttach overloads so the component step runs on the first attach only.
     */
    private var injected = false
    val viewModel: InfoBottomSheetViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!injected) {
            injected = true
            generatedComponent() as InfoBottomSheetFragmentGeneratedInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val ctx = contextWrapper
        // A second attach must come from the same activity as the first; a retained fragment
        // re-attached to another activity fails this check.
        Preconditions.checkState(
            ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        if (!injected) {
            injected = true
            generatedComponent() as InfoBottomSheetFragmentGeneratedInjector
        }
    }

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

    override fun getContext(): Context? {
        // Before attach this returns null unless the flag was set. After attach it returns the
        // wrapper, building it first if needed.
        if (super.getContext() == null && !isContextReady) {
            return null
        }
        initContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // by viewModels() uses this factory, which lets Hilt build InfoBottomSheetViewModel with
        // its injected constructor arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val base = super.onGetLayoutInflater(savedInstanceState)
        // The clone uses the component context wrapper, so views inflated through this inflater
        // see the fragment's Hilt context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomSheet()

        binding.setViewModel(viewModel)

        // Nothing is inflated when the item or its layoutId is null.
        val item = viewModel.bottomSheetItem.value as InfoBottomSheetItem?
        item?.layoutId?.let { layoutId ->
            val inflated = LayoutInflater.from(requireContext()).inflate(layoutId, null, false)
            // Only these layouts come with a data binding.
            val childBinding = when (layoutId) {
                // Layouts outside this set are still added to the container, but they get no bound
                // variables and no click wiring.
                2131558468, 2131558469, 2131558470, 2131558471,
                2131558472, 2131558473, 2131559470,
                -> {
                    DataBindingUtil.bind<ViewDataBinding>(inflated)
                }
                else -> null
            }
            if (childBinding != null) {
                childBinding.lifecycleOwner = viewLifecycleOwner
                // The view model and the item are passed by data-binding variable id. setVariable
                // returns false and sets nothing when a layout does not declare that variable.
                childBinding.setVariable(81, viewModel)
                childBinding.setVariable(38, viewModel.bottomSheetItem.value)
                // The hyperlink click becomes action 0, which opens the link and then dismisses
                // this sheet.
                val item2 = viewModel.bottomSheetItem.value as InfoBottomSheetItem?
                item2?.hyperLinkItem?.onClickLink =
                    ClickActionLambda(0, item2, this@InfoBottomSheetFragment)

                if (childBinding is InfoBottomSheetBaseBinding) {
                    childBinding.actionButton.setOnClickListener(
                        ClickDispatcher(this@InfoBottomSheetFragment, 1)
                    )
                }
            }
            // The view was inflated with no parent, so its root layout params are dropped and
            // addView applies the container's defaults.
            binding.container.addView(inflated)
        }
    }

    private fun initContext() {
        if (contextWrapper == null) {
            val base = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this)
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
