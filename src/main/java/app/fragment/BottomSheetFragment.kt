package app.fragment

import jalvitro.mobile.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.hilt.ComponentManager2
import app.hilt.FragmentContext
import app.mypage.FunctionCallbackAdapter
import app.support2.AbstractLogger
import app.ui.binding.CardPairBinding2
import app.ui.layout.BottomSheetBindingFragment
import component.ComponentHolder
import dynamite.loader.Preconditions2
import viewmodel.ViewModelFactories

class BottomSheetFragment : BottomSheetBindingFragment<CardPairBinding2>(R.layout.fragment_bottom_sheet_dialog), ComponentHolder<Any> {

    private var componentContext: FragmentContext? = null

    @Volatile
    private var componentManager: ComponentManager2? = null
    private val componentLock = Any()
    private var injected = false
    private var savedComponent: FunctionCallbackAdapter? = null
    private var initialized = false

    /**
     * The initialized flag makes the component cast run once, even when both onAttach overloads
     * are called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!initialized) {
            initialized = true
            // Fails if the component does not supply this fragment's injector
            component() as BaseFragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // componentContext is created once and kept, so attaching to a different activity later
        // fails this check.
        Preconditions2.checkState(
            context == null || ComponentManager2.unwrapContext(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        if (!initialized) {
            initialized = true
            component() as BaseFragment
        }
    }

    override fun component(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager2(this)
                }
            }
        }
        return componentManager!!.component()
    }

    override fun getContext(): Context? {
        // Without a base context, returns null unless injected was set; otherwise the wrapping
        // FragmentContext.
        return if (super.getContext() == null && !injected) {
            null
        } else {
            initContext()
            componentContext
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.fragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context wrapping the fragment.
        return layoutInflater.cloneInContext(FragmentContext(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // events never reach a dead binding.
        viewModel.updates.observe(viewLifecycleOwner) { registeredEvent: Event? ->
            handleEvent(
                this@BottomSheetFragment,
                registeredEvent
            )
        }
    }

    private val viewModel: BottomSheetViewModel by viewModels()

    /**
     * Runs once; injected is computed from the same base context as the wrapper.
     */
    private fun initContext() {
        if (componentContext == null) {
            componentContext = FragmentContext(super.getContext(), this)
            injected = AbstractLogger.isFragmentContextFixDisabled(super.getContext())
        }
    }
}
